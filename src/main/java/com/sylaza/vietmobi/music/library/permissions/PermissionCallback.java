package com.sylaza.vietmobi.music.library.permissions;

/**
 * Result of a Nammu.askForPermission request.
 */
public interface PermissionCallback {

    /**
     * Every asked permission was granted.
     */
    void permissionGranted();

    /**
     * At least one asked permission was refused.
     */
    void permissionRefused();
}
