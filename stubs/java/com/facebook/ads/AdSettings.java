// Plain stand-in for com.facebook.ads.AdSettings of the Facebook Audience Network SDK (an ad
// service not used here); only the members this app calls.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    private AdSettings() {
    }

    /** Marks a device as a test device; the stand-in only remembers it. */
    public static synchronized void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
