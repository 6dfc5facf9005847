/*
 * Builds and posts a reminder notification when an alarm fires, using the message from the saved
 * Notify and a custom RemoteViews layout that shows the scaled launcher icon, the app name and the
 * message. The constructor stores the Context and the alarm Intent. addNotify then runs the stored
 * Runnable, which reads the request code extra, cancels the notification with that id, and posts
 * under id 1 with a tap action that opens SplashActivity. On Android 8.0 and newer it first
 * registers a high-importance channel with lights and vibration.
 */
package com.sylaza.vietmobi.music.library.activities.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.data.model.Notify;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;
import com.sylaza.vietmobi.music.ui.screen.splash.SplashActivity;

public class NotificationHandler {
    private static final int CONFIG_ONE = 0;
    private static final int CONFIG_TWO = 1;
    private static final int ONE_DAY_TIME = 86400000;
    private Context context;
    private int id;
    private Intent intentKey;


    public NotificationHandler(Context context, Intent intent) {
        this.context = context;
        this.intentKey = intent;
    }

    /**
     * addNotify calls run() rather than start(), so this work happens on the caller's thread.
     */
    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {

            if (context == null) return;

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notify notify = SharedPreferencesUtils.get(context, Notify.class.getName(), Notify.class);
            int keyConfig = 0;
            // With no Intent the code stays 0, and an Intent lacking the extra yields -1.
            if (intentKey != null)
                keyConfig = intentKey.getIntExtra("KEY_CONFIG_NOTIFY", -1);
            Intent resultIntent = new Intent(context, SplashActivity.class);
            // Without a saved Notify, nothing is cancelled or posted.
            if (notify == null) return;
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Cancels whatever notification carries the alarm's request code as its id.
            cancelNotification(context, keyConfig);
            // Request code 0 and no flags, so every alarm shares this one PendingIntent to
            // SplashActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);
            Notification.Builder newBuilder = new Notification.Builder(context);
            newBuilder.setContentIntent(pendingIntent).
                    setSmallIcon(R.drawable.ic_notification)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).setSound(soundUri);
            Notification status;
            final RemoteViews content = new RemoteViews(context.getPackageName(), R.layout.layout_notificartion);
            content.setImageViewBitmap(R.id.notification_item_image, getBitmapIcon(context));
            content.setTextViewText(R.id.notification_item_title, context.getString(R.string.app_name));
            content.setTextViewText(R.id.notification_item_message, notify.message);
            newBuilder.setContent(content);
            newBuilder.setPriority(Notification.PRIORITY_MAX);
            newBuilder.setAutoCancel(true);
            newBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;


            // Send Out Notification
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            /*
             * for android 8.0 (level 26) need add notification channel
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // createNotificationChannel with an existing id updates its name and description
                // rather than adding a second channel, so this runs again on every alarm.
                String channelId = context.getString(R.string.default_notification_channel_id);
                NotificationChannel mChannel = new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(context.getString(R.string.app_name));
                mChannel.setLightColor(Color.RED);
                mChannel.enableLights(true);
                // Pattern values are milliseconds that alternate between waiting and vibrating,
                // starting with a 100 ms wait.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mChannel.enableVibration(true);
                notificationManager.createNotificationChannel(mChannel);
                newBuilder.setChannelId(channelId);
            }
            status = newBuilder.build();
            // A fixed id means each new reminder replaces the previous one still on screen.
            int id = 1;
            notificationManager.notify(id, status);
        }
    });


    /**
     * Add notification
     */
    public void addNotify() {
        thread.run();
    }

    /**
     * Cancel notification by id
     *
     * @param context
     * @param notifyId
     */
    public void cancelNotification(Context context, int notifyId) {
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(notifyId);
    }

    /**
     * Get bitmap icon
     *
     * @param context
     * @return
     */
    private Bitmap getBitmapIcon(Context context) {
        // Decodes the launcher icon and scales it to a square whose side is the image_size
        // dimension, with filtering on for smoother edges.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        int sizeImage = getSizeImage(context);
        return Bitmap.createScaledBitmap(bitmap, sizeImage, sizeImage, true);
    }

    /**
     * Get size image ic launcher
     *
     * @param context
     * @return
     */
    private int getSizeImage(Context context) {
        // getDimension returns pixels for the current density as a float, and the cast truncates
        // it, e.g. 48.75 becomes 48.
        return (int) context.getResources().getDimension(R.dimen.image_size);
    }

}
