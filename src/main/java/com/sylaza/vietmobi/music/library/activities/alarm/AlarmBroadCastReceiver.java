/*
 * Receives each scheduled alarm broadcast and passes its Context and Intent to
 * NotificationHandler, which builds and posts the reminder notification synchronously inside
 * onReceive.
 */
package com.sylaza.vietmobi.music.library.activities.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Lop nhan thong bao den theo lich
 **/

public class AlarmBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHandler notificationHandler = new NotificationHandler(context, intent);
        notificationHandler.addNotify();
    }
}
