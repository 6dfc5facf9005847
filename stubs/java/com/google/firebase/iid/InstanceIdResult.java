// Plain stand-in for com.google.firebase.iid.InstanceIdResult of Firebase (not served for a
// support-library build); only the members this app calls.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
