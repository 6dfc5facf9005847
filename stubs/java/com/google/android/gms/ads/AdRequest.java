// Plain stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK (not served
// for a support-library build); only the members this app calls.
package com.google.android.gms.ads;

/**
 * A request for one ad; carries nothing here.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
