// Plain stand-in for com.facebook.ads.Ad of the Facebook Audience Network SDK (an ad service not
// used here); only the members this app calls.
package com.facebook.ads;

/**
 * An ad, as handed to listener callbacks.
 */
public interface Ad {
}
