package com.sylaza.vietmobi.music;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylaza.vietmobi.host.ConfigServer;
import com.sylaza.vietmobi.host.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** The phone's part for tests: songs in the media store, storage granted, the config server on this machine. */
public final class TestApp {

    /** path|title|artist|album|genre|year|duration_ms|track */
    public static final String[] SONGS = {
            "/sdcard/Music/a1.mp3|Alpha|Zed|First|Pop|2001|200000|1",
            "/sdcard/Music/a2.mp3|Bravo|Zed|First|Pop|2001|100000|2",
            "/sdcard/Music/b1.mp3|Charlie|Amy|Second|Rock|2010|300000|1",
            "/sdcard/Other/c1.ogg|Delta|Amy|Third|Rock|2005|150000|1",
    };

    private TestApp() {
    }

    /** Fills the media store with the given songs (SONGS when none), grants storage and starts the config server. */
    public static Application phone(String... songs) {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install(songs.length == 0 ? SONGS : songs);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("config_server", ConfigServer.start()).commit();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        return app;
    }

    /** Starts the activity, visible, and lets its loading finish. */
    public static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle(500);
        return activity;
    }

    /** Runs the main looper for the given time (timers, posted work, finished background work). */
    public static void idle(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts shown under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
