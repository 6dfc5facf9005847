// Stand-in for com.afollestad.appthemeengine.prefs.ATECheckBoxPreference of App Theme Engine
// (afollestad/app-theme-engine), which is not served by any Maven repository.
package com.afollestad.appthemeengine.prefs;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * A check box preference usable from preference XML.
 */
public class ATECheckBoxPreference extends CheckBoxPreference {

    public ATECheckBoxPreference(Context context) {
        super(context);
    }

    public ATECheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
