// Plain stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK (not served
// for a support-library build); only the members this app calls.
package com.google.android.gms.ads;

/**
 * Ad events, called on the main thread; every method does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
