/*
 * Shows a full-screen splash, switches Wi-Fi on if it is off, and opens the main screen 1.5
 * seconds after the app holds both external storage read and write permissions. If either
 * permission is missing, it asks for them through EasyPermissions. System results are handed to
 * EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied. A grant schedules
 * the same delayed runnable. A denial either shows the app settings dialog or asks again with a
 * rationale, and cancelling that rationale closes the splash.
 */
package com.sylaza.vietmobi.music.ui.screen.splash;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseActivity;
import com.sylaza.vietmobi.music.databinding.ActivitySplashBinding;
import com.sylaza.vietmobi.music.library.activities.MainActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {


    private static final int PERMISSION_REQUEST_CODE = 1234;
    private Handler handler;
    private WifiManager wifiManager;


    /**
     * Finishing after opening MainActivity removes the splash from the back stack; both the
     * already-granted path and the grant callback post this same runnable.
     */
    private Runnable runnable = () -> {
        openActivity(MainActivity.class);
        finish();
    };

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is only ever turned on here, never off.
        if (!wifiManager.isWifiEnabled()) wifiManager.setWifiEnabled(true);
        handler = new Handler();

        // The delay starts only when both permissions are held; if one of the two is missing, the
        // request is made instead.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            handler.postDelayed(runnable, 1500);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On versions below Jelly Bean with a permission missing, neither branch runs, so no
            // navigation is scheduled.
            EasyPermissions.requestPermissions(this, getString(R.string.text_message_permission_external), PERMISSION_REQUEST_CODE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // The handler is null if initView never ran; removing the runnable stops navigation from
        // firing after the activity is destroyed.
        if (handler != null) handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Other request codes are ignored, so only this screen's own request starts the delay.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            handler.postDelayed(runnable, 1500);
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once the user has chosen not to be asked again, the system dialog cannot reappear, so
        // the user is sent to app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, PERMISSION_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .setRationale(R.string.text_message_permission_external)
                            .setPositiveButtonText(R.string.rationale_ask_ok)
                            .setNegativeButtonText(R.string.rationale_ask_cancel)
                            .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this hand-off, EasyPermissions never calls the granted or denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        System.out.println("XXXX");

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Cancelling the rationale ends the splash without opening the main screen.
        finish();

    }
}
