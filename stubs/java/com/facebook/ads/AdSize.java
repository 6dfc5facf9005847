// Plain stand-in for com.facebook.ads.AdSize of the Facebook Audience Network SDK (an ad service
// not used here); only the members this app calls.
package com.facebook.ads;

/**
 * A banner size in dp; a width of -1 fills the parent.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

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
