// Stand-in for com.afollestad.appthemeengine.ATE of App Theme Engine (afollestad/app-theme-engine),
// which is not served by any Maven repository. Only the members the app calls.
package com.afollestad.appthemeengine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Applies the colours kept by {@link Config} under a theme key to an activity.
 */
public final class ATE {

    private ATE() {
    }

    /**
     * Starts editing the values of the given key; the returned builder stores them on apply.
     */
    @NonNull
    public static Config config(@NonNull Context context, @Nullable String key) {
        return new Config(context, key);
    }

    /**
     * Colours the status bar (primary colour darkened) and the navigation bar (primary colour)
     * when their flags are on, black otherwise, and the action bar (or the tool bar set as action
     * bar) with the primary colour.
     */
    public static void apply(@NonNull Activity activity, @Nullable String key) {
        int primary = Config.primaryColor(activity, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Config.coloredStatusBar(activity, key) ? darken(primary) : Color.BLACK);
            window.setNavigationBarColor(Config.coloredNavigationBar(activity, key) ? primary : Color.BLACK);
        }
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(primary));
                return;
            }
        }
        if (activity.getActionBar() != null) {
            activity.getActionBar().setBackgroundDrawable(new ColorDrawable(primary));
        }
    }

    private static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
