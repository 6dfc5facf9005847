/*
 * Handles each started Intent on the IntentService worker thread by posting one notification. Its
 * text is the message of the Notify carried as a serializable extra, or the app name when none is
 * present. Tapping it opens MainActivity and reuses an instance already at the top of the stack.
 */
package com.sylaza.vietmobi.music.library.activities.alarm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.data.model.Notify;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;

public class SchedulingService extends IntentService {
    private static final int TIME_VIBRATE = 1000;

    /**
     * The simple class name becomes the name of the IntentService worker thread.
     */
    public SchedulingService() {
        super(SchedulingService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The Notify comes as an extra under its class name; without it, notify is null.
        Notify notify = (Notify) intent.getSerializableExtra(Notify.class.getName());
        System.out.println("NotifyNotify" + (notify != null ? notify.message : null));

        Intent intentMainActivity = new Intent(this, MainActivity.class);
        intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The current time truncated to int is the request code, so each call normally gets its
        // own PendingIntent instead of updating an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intentMainActivity, PendingIntent.FLAG_UPDATE_CURRENT);

        // Vibration alternates waiting and vibrating in 1000 ms steps, starting with a wait, and
        // the sound is the system default notification sound.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(EmptyUtils.isNotEmpty(notify) ? notify.message : getString(R.string.app_name))
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setPriority(6)
                        .setVibrate(new long[]{TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE, TIME_VIBRATE})
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting always under id 0 replaces any notification this service posted before.
        int mNotificationId = 0;
        notificationManager.notify(mNotificationId, builder.build());
    }
}
