// Plain stand-in for com.facebook.ads.AdListener of the Facebook Audience Network SDK (an ad
// service not used here); only the members this app calls.
package com.facebook.ads;

/**
 * Banner events, called on the main thread.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
