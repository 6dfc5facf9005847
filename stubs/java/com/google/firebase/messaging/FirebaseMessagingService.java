// Plain stand-in for com.google.firebase.messaging.FirebaseMessagingService of Firebase (not served
// for a support-library build); only the members this app calls. No push service is reached: a
// message reaches the app when something calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that receives push messages and token changes; both hooks do nothing unless overridden.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
