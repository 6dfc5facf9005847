package com.sylaza.vietmobi;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sylaza.vietmobi.music.library.permissions.Nammu;

/**
 * Application of the music player. It holds the process-wide Context used by code that has none
 * of its own, the device id sent to the config server, and sets up the image loader and Nammu.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    /**
     * Settings.Secure.ANDROID_ID of this device; set in onCreate.
     */
    public static String deviceId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Nammu.init(this);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Time of the first install of this app, in seconds since the epoch, or "" when the package
     * manager does not know the package.
     */
    public static String getInstallTime() {
        try {
            PackageInfo info = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
            return String.valueOf(info.firstInstallTime / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
