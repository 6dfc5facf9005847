// Plain stand-in for com.facebook.ads.InterstitialAd of the Facebook Audience Network SDK (an ad
// service not used here); only the members this app calls. No ad network is reached.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd fails when the placement id is empty and loads otherwise; show()
 * displays and then dismisses a loaded ad. The listener hears of each step on the main thread.
 */
public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final boolean ok = placementId != null && !placementId.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = ok;
                if (adListener == null) return;
                if (ok) {
                    adListener.onAdLoaded(InterstitialAd.this);
                } else {
                    adListener.onError(InterstitialAd.this, new AdError(1011, "Empty placement id"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Returns false, doing nothing, unless an ad has loaded; a shown ad must be loaded again. */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onInterstitialDisplayed(InterstitialAd.this);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
