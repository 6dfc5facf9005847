// Stand-in for com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer of App Theme
// Engine (afollestad/app-theme-engine), which is not served by any Maven repository.
package com.afollestad.appthemeengine.customizers;

import android.support.annotation.StyleRes;

/**
 * An activity implementing this names the theme it is created with.
 */
public interface ATEActivityThemeCustomizer {

    @StyleRes
    int getActivityTheme();
}
