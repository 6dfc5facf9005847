// Plain stand-in for com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK (not
// served for a support-library build); only the members this app calls. No ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd fails when no ad unit id is set and loads otherwise; show() opens and
 * then closes a loaded ad. The listener hears of each step on the main thread.
 */
public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = ok;
                if (adListener == null) return;
                if (ok) {
                    adListener.onAdLoaded();
                } else {
                    // 1 is the SDK's ERROR_CODE_INVALID_REQUEST.
                    adListener.onAdFailedToLoad(1);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless an ad has loaded; a shown ad must be loaded again. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdOpened();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdClosed();
            }
        });
    }
}
