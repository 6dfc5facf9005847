// Plain stand-in for com.google.firebase.messaging.RemoteMessage of Firebase (not served for a
// support-library build); only the members this app calls.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message, made from its data map.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
