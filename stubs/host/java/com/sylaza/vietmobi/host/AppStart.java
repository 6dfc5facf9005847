/*
 * The start: Robolectric is the app's host here, and this class plays the phone's part and no more.
 * It fills the media store stand-in from a song list (-Dsongs, default stubs/songs.txt), grants the
 * storage permission, points the app at the config server stand-in on this machine, launches
 * SplashActivity as the launcher would, lets it hand over to MainActivity, then prints the texts the
 * screen shows (top to bottom) and writes a picture of it (-Dpng, default target/start.png).
 * Run by the README's start command: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.sylaza.vietmobi.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylaza.vietmobi.music.ui.screen.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install(new File(System.getProperty("songs", "stubs/songs.txt")));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("config_server", ConfigServer.start()).commit();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View decor = main.getWindow().getDecorView();
            System.out.println("Screen: " + main.getClass().getSimpleName());
            for (String text : visibleTexts(decor)) System.out.println(text);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("png", "target/start.png"));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            ConfigServer.stop();
        }
    }

    /** The shown texts of the view tree, top to bottom, then left to right. */
    private static List<String> visibleTexts(View root) {
        List<long[]> places = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        collect(root, places, texts);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) order.add(i);
        order.sort((a, b) -> places.get(a)[0] != places.get(b)[0] ? Long.compare(places.get(a)[0], places.get(b)[0]) : Long.compare(places.get(a)[1], places.get(b)[1]));
        List<String> sorted = new ArrayList<>();
        for (int i : order) sorted.add(texts.get(i));
        return sorted;
    }

    private static void collect(View view, List<long[]> places, List<String> texts) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View screen = view.getRootView();
        if (at[0] >= screen.getWidth() || at[0] + view.getWidth() <= 0 || at[1] >= screen.getHeight()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            places.add(new long[]{at[1], at[0]});
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), places, texts);
        }
    }
}
