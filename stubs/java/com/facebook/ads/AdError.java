// Plain stand-in for com.facebook.ads.AdError of the Facebook Audience Network SDK (an ad service
// not used here); only the members this app calls.
package com.facebook.ads;

/**
 * Why an ad failed to load.
 */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
