package com.sylaza.vietmobi.music.library.utilitys;

import android.content.Context;
import android.preference.PreferenceManager;

public class Helpers {

    /**
     * The theme-engine key of the chosen theme: "dark_theme" when the "dark_theme" preference is
     * on, else "light_theme".
     */
    public static String getATEKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false)
                ? "dark_theme" : "light_theme";
    }
}
