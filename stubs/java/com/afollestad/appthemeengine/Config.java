// Stand-in for com.afollestad.appthemeengine.Config of App Theme Engine (afollestad/app-theme-engine),
// which is not served by any Maven repository. Only the members the app calls.
package com.afollestad.appthemeengine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Theme values kept per theme key in SharedPreferences. The static getters read them (a colour
 * not set yet comes from the context's theme); an instance, made by {@link ATE#config}, is the
 * builder that writes them.
 */
public final class Config {

    private static final String PREFS_NAME = "app_theme_engine";
    private static final String PRIMARY_COLOR = "primary_color";
    private static final String ACCENT_COLOR = "accent_color";
    private static final String COLORED_STATUS_BAR = "colored_status_bar";
    private static final String COLORED_NAVIGATION_BAR = "colored_navigation_bar";
    private static final String VALUES_CHANGED = "values_changed";

    private final String mKey;
    private final SharedPreferences.Editor mEditor;

    Config(@NonNull Context context, @Nullable String key) {
        mKey = key;
        mEditor = prefs(context).edit();
    }

    public Config primaryColor(@ColorInt int color) {
        mEditor.putInt(name(mKey, PRIMARY_COLOR), color);
        return this;
    }

    public Config accentColor(@ColorInt int color) {
        mEditor.putInt(name(mKey, ACCENT_COLOR), color);
        return this;
    }

    public Config coloredStatusBar(boolean colored) {
        mEditor.putBoolean(name(mKey, COLORED_STATUS_BAR), colored);
        return this;
    }

    public Config coloredNavigationBar(boolean colored) {
        mEditor.putBoolean(name(mKey, COLORED_NAVIGATION_BAR), colored);
        return this;
    }

    /**
     * Stores the values set on this builder and marks the key changed; an activity gets them
     * applied at once.
     */
    public void apply(@NonNull Context context) {
        mEditor.putLong(name(mKey, VALUES_CHANGED), System.currentTimeMillis());
        mEditor.commit();
        if (context instanceof Activity) {
            ATE.apply((Activity) context, mKey);
        }
    }

    public void apply(@NonNull Activity activity) {
        apply((Context) activity);
    }

    @ColorInt
    public static int primaryColor(@NonNull Context context, @Nullable String key) {
        return prefs(context).getInt(name(key, PRIMARY_COLOR),
                themeColor(context, android.support.v7.appcompat.R.attr.colorPrimary, 0xFF3F51B5));
    }

    @ColorInt
    public static int accentColor(@NonNull Context context, @Nullable String key) {
        return prefs(context).getInt(name(key, ACCENT_COLOR),
                themeColor(context, android.support.v7.appcompat.R.attr.colorAccent, 0xFFFF4081));
    }

    /**
     * The theme's primary text colour; for a context without one, white under "dark_theme" and
     * near-black otherwise.
     */
    @ColorInt
    public static int textColorPrimary(@NonNull Context context, @Nullable String key) {
        int fallback = "dark_theme".equals(key) ? Color.WHITE : 0xDE000000;
        return themeColor(context, android.R.attr.textColorPrimary, fallback);
    }

    public static boolean coloredStatusBar(@NonNull Context context, @Nullable String key) {
        return prefs(context).getBoolean(name(key, COLORED_STATUS_BAR), true);
    }

    public static boolean coloredNavigationBar(@NonNull Context context, @Nullable String key) {
        return prefs(context).getBoolean(name(key, COLORED_NAVIGATION_BAR), false);
    }

    /**
     * Records the time the values of the key last changed.
     */
    public static void markChanged(@NonNull Context context, @Nullable String key) {
        prefs(context).edit().putLong(name(key, VALUES_CHANGED), System.currentTimeMillis()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String name(String key, String value) {
        return (key == null ? "default" : key) + "|" + value;
    }

    private static int themeColor(Context context, @AttrRes int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
