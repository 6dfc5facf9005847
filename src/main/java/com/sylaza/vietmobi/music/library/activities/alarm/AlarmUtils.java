/*
 * Reads the saved Notify from shared preferences and registers one broadcast alarm per listed
 * hour, each aimed at AlarmBroadCastReceiver with an extra carrying its request code. Calling
 * create again with the same list reuses the same request codes, so existing alarms are replaced
 * through FLAG_UPDATE_CURRENT rather than duplicated.
 */
package com.sylaza.vietmobi.music.library.activities.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sylaza.vietmobi.music.data.model.Notify;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Schedules one alarm per hour listed in the saved Notify.time, a comma-separated list such as
 * "8,20"; each repeats daily.
 */
public class AlarmUtils {

    /**
     * Holds the request code of the last alarm registered and is rewritten on each loop pass.
     */
    private static int NOTIFY_ID = -1;

    public static void create(Context mContext) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Notify notify = SharedPreferencesUtils.get(mContext, Notify.class.getName(), Notify.class);
        if (EmptyUtils.isNotEmpty(notify) && EmptyUtils.isNotEmpty(notify.time)) {
            String times[] = notify.time.split(",");
            for (int i = 0; i < times.length; i++) {
                // The code is 100000 plus the list index, so "8,20" gets 100000 and 100001; the
                // index, not the hour, decides which PendingIntent an alarm replaces.
                NOTIFY_ID = 100000 + i;

                Intent intent = new Intent(mContext, AlarmBroadCastReceiver.class);
                intent.putExtra("KEY_CONFIG_NOTIFY", NOTIFY_ID);
                Calendar timeNormal = null;
                //timeCalendar Used to set date notification
                Calendar timeCalendar = new GregorianCalendar();
                // Each entry must parse as an integer hour of day; a non-numeric entry throws
                // NumberFormatException and stops the loop.
                timeCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(times[i]));
                timeCalendar.set(Calendar.MINUTE, 0);
                timeCalendar.set(Calendar.SECOND, 0);
                timeCalendar.set(Calendar.MILLISECOND, 0);
                // An hour already passed today moves forward one day: at 10:00 with "8,20", hour 8
                // first fires tomorrow at 08:00 and hour 20 today at 20:00.
                if (timeCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                    timeNormal = timeCalendar;
                } else {
                    timeNormal = timeCalendar;
                    timeNormal.setTimeInMillis(timeNormal.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
                }
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeNormal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(mContext, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }
}
