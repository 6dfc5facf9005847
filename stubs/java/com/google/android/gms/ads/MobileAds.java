// Plain stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (not served
// for a support-library build); only the members this app calls. No ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static String applicationId;

    private MobileAds() {
    }

    /** Remembers the app id; the stand-in needs no other set-up. */
    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }
}
