// Plain stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK (not served
// for a support-library build); only the members this app calls.
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
