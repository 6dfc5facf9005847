package com.sylaza.vietmobi.music.library.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Read/write storage permission helpers. The fact that the permission was asked for once is kept in
 * the default preferences.
 */
public class PermissionRequest {

    private static final String KEY_REQUESTED_RW = "requested_rw_permission";
    private static final int REQUEST_CODE_RW = 0x5257;

    public static boolean hasRWPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True once requestRWPermission has been called on this install.
     */
    public static boolean previouslyRequestedRWPermission(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(KEY_REQUESTED_RW, false);
    }

    public static void requestRWPermission(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(KEY_REQUESTED_RW, true).apply();
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_RW);
    }
}
