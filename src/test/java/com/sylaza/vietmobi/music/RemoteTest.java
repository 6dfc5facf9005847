/*
 * Checks the server-driven features. On start, MainActivity resolves a country, fetches that
 * country's config, stores both through SharedPreferencesUtils, builds banner and popup ads from
 * the config's ordered ad list, and registers the push token. A stored country skips the country
 * request. Requests are checked by counting the paths ConfigServer recorded. Other tests cover an
 * unreachable server, reminder alarms built from the saved Notify hours, the notification
 * SchedulingService posts, each FirebaseMsgService push type, the one-time usage log, and banner
 * fallback. RxJava error callbacks are routed into crashes, so a test can assert none occurred.
 */
package com.sylaza.vietmobi.music;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.sylaza.vietmobi.host.ConfigServer;
import com.sylaza.vietmobi.music.data.model.Notify;
import com.sylaza.vietmobi.music.data.remote.response.ConfigResponse;
import com.sylaza.vietmobi.music.data.remote.response.InfoResponse;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.activities.alarm.AlarmUtils;
import com.sylaza.vietmobi.music.library.activities.alarm.SchedulingService;
import com.sylaza.vietmobi.music.library.firebase.FirebaseMsgService;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;
import com.sylaza.vietmobi.music.ui.screen.dialog.LoadingDialogFragment;
import com.sylaza.vietmobi.music.ui.utils.AdmMediumSizeBanner;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Remote config, ads, push messages and daily reminders against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    private Application app;
    /** Errors thrown in the app's callbacks of RxJava work (a crash on a phone). */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        ConfigServer.stop();
        app = TestApp.phone();
        // AdmUtils is a shared instance that outlives a test, so its timer is stopped at the start
        // of each test.
        AdmUtils.getIntance().stopTimer();
        // Any error RxJava cannot deliver lands in crashes instead of being thrown. tearDown puts
        // the default handler back so later test classes are unaffected.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setErrorHandler(null);
    }

    private static long count(String request) {
        // Counts requests by prefix, so query parameters after the given text don't affect the
        // count.
        return ConfigServer.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    private static boolean loading(MainActivity main) {
        // The loading dialog is shown as a support fragment, so its presence means the dialog is
        // up.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialogFragment);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void firstRunCachesCountrySavesConfigStartsAdsAndRegistersToken() throws Exception {
        MainActivity main = TestApp.start(MainActivity.class);
        // The first run makes exactly one /json request and caches its country, US, which the
        // config request then carries.
        assertEquals(1, count("/json"));
        assertEquals("US", SharedPreferencesUtils.get(app, InfoResponse.class.getName(), InfoResponse.class).country);
        assertEquals(1, count("/api/apps/control_apps.php?app_id=36373&country=US&"));
        // The fetched config is stored, and the admob popup key is read back from it.
        assertEquals("admob-popup-36373", SharedPreferencesUtils.getConfigResponse(app).getKeyPopup("admob"));
        ViewGroup banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // config "open": 1 -> the loading dialog, then the interstitial is shown (a shown ad is no longer loaded)
        assertTrue(loading(main));
        // The interstitial is a private field, read by reflection. Main looper tasks then run one
        // at a time, capped at 1000, until the ad reports not loaded, i.e. it was shown.
        Field field = AdmUtils.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        InterstitialAd popup = (InterstitialAd) field.get(AdmUtils.getIntance());
        for (int i = 0; i < 1000 && popup.isLoaded(); i++) shadowOf(getMainLooper()).runOneTask();
        assertFalse(popup.isLoaded());
        TestApp.idle(100);
        assertFalse(loading(main));
        // The token registration request carries the token, the app id and the cached country.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(1, count("/api/apps/register_token.php?token=" + token + "&app_id=36373&country=US&"));
    }

    @Test
    public void laterRunUsesCachedCountry() {
        InfoResponse cached = new InfoResponse();
        cached.country = "VN";
        SharedPreferencesUtils.put(app, InfoResponse.class.getName(), cached);
        MainActivity main = TestApp.start(MainActivity.class);
        // With VN already stored, no /json request is made and the config request carries
        // country=VN.
        assertEquals(0, count("/json"));
        assertEquals(1, count("/api/apps/control_apps.php?app_id=36373&country=VN&"));
        // the VN config: facebook first, "open": 0
        assertTrue(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertFalse(loading(main));
    }

    @Test
    public void drawerMoreAppsOpensTheConfigLink() {
        MainActivity main = TestApp.start(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.menu_list);
        // Drawer row 4 is "more apps". Its tap starts ACTION_VIEW on the link taken from the
        // config.
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/search?q=music%20player&c=apps"), intent.getData());
    }

    /** Starts the app with "config_server" pointed at a closed loopback port. */
    private MainActivity startWithServerDown() throws Exception {
        int port;
        // Port 0 makes the system pick a free port. Closing the socket when the try block ends
        // leaves nothing listening there, so requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // commit() writes synchronously, so the app sees the address when it reads "config_server"
        // at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("config_server", "http://127.0.0.1:" + port + "/").commit();
        return TestApp.start(MainActivity.class);
    }

    @Test
    public void failedCallsLeaveTheAppWorking() throws Exception {
        MainActivity main = startWithServerDown();
        // With every call failing, nothing is cached, no RxJava error escapes, no banner is added,
        // and the song list still shows Alpha.
        assertNull(SharedPreferencesUtils.get(app, InfoResponse.class.getName(), InfoResponse.class));
        assertNull(SharedPreferencesUtils.getConfigResponse(app));
        assertTrue(crashes.isEmpty());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        assertTrue(TestApp.texts(main.getWindow().getDecorView()).contains("Alpha"));
    }

    @Test
    public void reminderConfigIsSavedAndEachHourAlarmPostsTheReminder() {
        TestApp.start(MainActivity.class);
        // The first start saves the reminder config with hours "8,20". The second start schedules
        // one alarm per saved hour, two in all.
        assertEquals("8,20", SharedPreferencesUtils.get(app, Notify.class.getName(), Notify.class).time);
        TestApp.start(MainActivity.class); // a later run schedules the saved hours
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // Firing the first alarm posts notification id 1, whose custom content view carries the
        // reminder text.
        alarms().fireAlarm(scheduled.get(0));
        TestApp.idle(0);
        Notification reminder = notifications().getNotification(1);
        assertTrue(TestApp.texts(reminder.contentView.apply(app, null)).contains("Time for some music!"));
    }

    @Test
    public void alarmForAnHourAlreadyPassedMovesToTheNextDayAndRepeatsDaily() {
        // Uses the current hour and the next one, wrapping 23 to 0. The current hour's start has
        // already passed, so its alarm must move to tomorrow.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Notify notify = new Notify();
        notify.time = hour + "," + (hour + 1) % 24;
        SharedPreferencesUtils.put(app, Notify.class.getName(), notify);
        long now = System.currentTimeMillis();
        AlarmUtils.create(app);
        int hours = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Each trigger must fall within the next 24 h and repeat every INTERVAL_DAY.
            assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Sets one bit per trigger hour. For hour 23 the expected mask is 1<<23 | 1<<0, so
            // each of the two hours must appear once.
            hours |= 1 << at.get(Calendar.HOUR_OF_DAY);
        }
        assertEquals(1 << hour | 1 << (hour + 1) % 24, hours);
    }

    @Test
    public void schedulingServicePostsItsNotifyOrTheAppName() {
        Notify notify = new Notify();
        notify.message = "New songs today";
        // With a Notify extra, its message is the notification text. Without one, the app name is
        // used. Both post id 0, so the second replaces the first.
        Intent intent = new Intent(app, SchedulingService.class).putExtra(Notify.class.getName(), notify);
        Robolectric.buildIntentService(SchedulingService.class, intent).create().handleIntent();
        assertEquals("New songs today", notifications().getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Robolectric.buildIntentService(SchedulingService.class, new Intent(app, SchedulingService.class)).create().handleIntent();
        assertEquals(app.getString(R.string.app_name), notifications().getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushNotifyPostsWithOrWithoutSoundStatisticalReportsUnknownOrNoTypeDoesNothing() {
        FirebaseMsgService service = Robolectric.buildService(FirebaseMsgService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("pushType", "notify");
        data.put("subtitle", "Weekly mix");
        data.put("message", "Ten new songs");
        data.put("sound", "0");
        // A "notify" push posts a big view with the subtitle and message.
        service.onMessageReceived(new RemoteMessage(data));
        List<String> shown = TestApp.texts(notifications().getNotification(0).bigContentView.apply(app, null));
        assertTrue(shown.contains("Weekly mix") && shown.contains("Ten new songs"));
        // With no "sound" key, the notification has no sound set. It reuses id 0, replacing the
        // first.
        data.remove("sound");
        data.put("subtitle", "Quiet mix");
        service.onMessageReceived(new RemoteMessage(data));
        Notification quiet = notifications().getNotification(0);
        assertTrue(TestApp.texts(quiet.bigContentView.apply(app, null)).contains("Quiet mix"));
        assertNull(quiet.sound);

        // A "statistical" push sends one update request with its push id and posts nothing.
        data.put("pushType", "statistical");
        data.put("pushId", "42");
        service.onMessageReceived(new RemoteMessage(data));
        TestApp.idle(0);
        assertEquals(1, count("/api/apps/update_time_push_notify.php?push_id=42&app_id=36373&"));

        // An unknown pushType and a missing one must send no request and post nothing, so one
        // notification remains.
        int requests = ConfigServer.requests().size();
        data.put("pushType", "other");
        service.onMessageReceived(new RemoteMessage(data));
        data.remove("pushType");
        service.onMessageReceived(new RemoteMessage(data));
        TestApp.idle(0);
        assertEquals(requests, ConfigServer.requests().size());
        assertEquals(1, notifications().size());
    }

    @Test
    public void firstSongListLoadSendsTheUsageLogOnlyOnce() {
        TestApp.start(MainActivity.class);
        // The first start sends the usage log once, with song_count=4 for the four library songs.
        // A second start must not send it again.
        assertEquals(1, ConfigServer.requests().stream()
                .filter(r -> r.startsWith("/api/apps/log_data_user.php?") && r.endsWith("&song_count=4")).count());
        TestApp.start(MainActivity.class);
        assertEquals(1, count("/api/apps/log_data_user.php"));
    }

    @Test
    public void exitDialogShowsTheLoadedMediumBanner() {
        MainActivity main = TestApp.start(MainActivity.class);
        // The idle gives the medium banner time to load before back opens the exit dialog that
        // shows it.
        TestApp.idle(1500);
        main.onBackPressed();
        TestApp.idle(100);
        Dialog exit = ShadowDialog.getLatestDialog();
        ViewGroup ads = exit.findViewById(R.id.ll_ads_container_exit);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void bannerFallsBackToTheNextEntryWhenOneFailsOrHasNoKey() throws Exception {
        // The server is unreachable, so only the hand-saved configs below drive the ads.
        MainActivity main = startWithServerDown();
        // A facebook entry without a banner key is passed over; a popup interval of 0 is taken.
        SharedPreferencesUtils.saveConfigResponse(app, new Gson().fromJson("{ads: [{type: facebook, keys: {banner: '', popup: ''}},"
                + " {type: admob, keys: {appId: '', banner: admob-banner, popup: ''}}],"
                + " config: {showBannerAds: 1, timeStartShowPopup: 30, offsetTimeShowPopup: 0, open: 0}}", ConfigResponse.class));
        // Each initAds call reads the saved config, so both ad helpers pick the admob entry.
        AdmUtils.getIntance().initAds(main, R.id.banner);
        AdmMediumSizeBanner.getIntance().initAds(main);
        TestApp.idle(100);
        assertTrue(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertEquals("admob", AdmMediumSizeBanner.getIntance().getTypeBanner());
        assertTrue(AdmMediumSizeBanner.getIntance().isLoaded());
        // The order is reversed here: the admob entry is passed over and the facebook banner fills
        // the same container.
        SharedPreferencesUtils.saveConfigResponse(app, new Gson().fromJson("{ads: [{type: admob, keys: {appId: '', banner: '', popup: ''}},"
                + " {type: facebook, keys: {banner: fb-banner, popup: fb-popup}}],"
                + " config: {showBannerAds: 1, timeStartShowPopup: 30, offsetTimeShowPopup: 60, open: 1}}", ConfigResponse.class));
        AdmUtils.getIntance().initAds(main, R.id.banner);
        TestApp.idle(100);
        ViewGroup banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}
