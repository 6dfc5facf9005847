// Plain stand-in for com.facebook.ads.InterstitialAdListener of the Facebook Audience Network SDK
// (an ad service not used here); only the members this app calls.
package com.facebook.ads;

/**
 * Full-screen ad events, called on the main thread.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
