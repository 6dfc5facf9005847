package com.sylaza.vietmobi.music.library.utilitys;

import android.app.Activity;
import android.os.Build;

import com.afollestad.appthemeengine.Config;

public class ATEUtils {

    /**
     * Colours the status bar (Lollipop and later) when the theme config of ateKey asks for a
     * coloured status bar.
     */
    public static void setStatusBarColor(Activity activity, String ateKey, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Config.coloredStatusBar(activity, ateKey)) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
