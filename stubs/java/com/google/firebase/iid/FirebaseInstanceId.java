// Plain stand-in for com.google.firebase.iid.FirebaseInstanceId of Firebase (not served for a
// support-library build); only the members this app calls. No push service is reached.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.sylaza.vietmobi.MainApplication;

import java.util.UUID;

/**
 * The push token of this install: made once, at random, and kept in the app's preferences.
 */
public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(new InstanceIdResult(getToken()));
    }

    public synchronized String getToken() {
        SharedPreferences prefs = MainApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
