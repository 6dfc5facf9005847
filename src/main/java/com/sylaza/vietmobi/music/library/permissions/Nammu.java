package com.sylaza.vietmobi.music.library.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Runtime permission helper. init(Context) must run first (MainApplication does it); the activity
 * that asks forwards its onRequestPermissionsResult here, which calls back the stored callback.
 */
public class Nammu {

    private static Context context;
    private static final SparseArray<PermissionCallback> callbacks = new SparseArray<>();
    private static int nextRequestCode = 1;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Asks the user for permissions; callback is told the outcome once the activity passes the
     * result to {@link #onRequestPermissionsResult(int, String[], int[])}.
     */
    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        // Request codes must fit in 16 bits.
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode % 0xfff + 1;
        callbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Calls permissionGranted() when every permission was granted, else permissionRefused(), on the
     * callback stored for requestCode. Results of requests not made here are ignored.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        callbacks.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
