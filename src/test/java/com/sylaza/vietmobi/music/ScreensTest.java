/*
 * Drives the app's screens under Robolectric over the four TestApp songs. It covers the splash
 * hand-off, the five home tabs and their detail pages, the toolbar search, the drawer menu, the
 * settings screen's effect on MainActivity, back and exit, and the navigate intent actions.
 * Robolectric starts no activity and draws no frames by itself. So each test reads the started
 * intent from the application's shadow and builds the next activity itself, and it advances the
 * main looper through TestApp.idle and settle() between steps. Rows are found by their shown text
 * and clicked through their RecyclerView row, as a finger would.
 */
package com.sylaza.vietmobi.music;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.appthemeengine.Config;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.google.gson.Gson;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.data.remote.response.ConfigResponse;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.activities.NowPlayingActivity;
import com.sylaza.vietmobi.music.library.activities.SettingsActivity;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.fragments.*;
import com.sylaza.vietmobi.music.library.fragments.folder.FoldersFragment;
import com.sylaza.vietmobi.music.library.subfragments.LyricsFragment;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;
import com.sylaza.vietmobi.music.ui.screen.action.AlbumActionFragment;
import com.sylaza.vietmobi.music.ui.screen.action.ArtistActionFragment;
import com.sylaza.vietmobi.music.ui.screen.dialog.ExitAppDialogFragment;
import com.sylaza.vietmobi.music.ui.screen.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens as MainActivity joins them: launch, tabs, search, drawer, settings, exit. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private Application app;

    @Before
    public void setUp() {
        // Each test starts from the four SONGS, storage granted and the config server URL stored
        // in the preferences.
        app = TestApp.phone();
    }

    @Test
    public void splashOpensMainWithFiveTabsOrAsksForStorage() {
        SplashActivity splash = TestApp.start(SplashActivity.class);
        // Nothing is started at once, so the splash waits before moving on.
        assertNull(shadowOf(app).getNextStartedActivity());
        // idle(1000) runs eleven 100 ms steps, 1100 ms in all, which is enough for the splash to
        // start MainActivity.
        TestApp.idle(1000);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The captured intent is built by hand, because Robolectric only records the start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestApp.idle(500);
        assertEquals(Arrays.asList("Songs", "Albums", "Playlist", "Genre", "Artists"), TestApp.texts(home(main).getView().findViewById(R.id.tabs)));

        // With storage denied, the splash asks for READ first. After 2000 ms the only start is the
        // system permission request, and MainActivity is never started.
        shadowOf(app).denyPermissions(READ, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity asking = TestApp.start(SplashActivity.class);
        assertEquals(READ, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        TestApp.idle(2000);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void eachTabListsItsItemsAndATapOpensItsDetail() {
        // Puts Delta (c1.ogg) into a new playlist "Mix", so the playlist tab has a row for it and
        // its detail lists Delta.
        MusicPlayer.addToPlaylist(app, new long[]{SongLoader.getSongFromPath(app, "/sdcard/Other/c1.ogg").id}, MusicMp3Utils.createPlaylist(app, "Mix"));
        MainActivity main = TestApp.start(MainActivity.class);
        assertTrue(TestApp.texts(tab(main, 0).getView()).contains("Alpha"));
        // Each case holds the tab index, the row text to tap, the detail class expected and a text
        // that detail must show. For example, genre Rock holds Charlie and Delta, so its detail
        // shows Charlie.
        Object[][] cases = {{1, "First", AlbumDetailFragment.class, "Bravo"}, {2, "Mix", PlaylistDetailFragment.class, "Delta"},
                {3, "Rock", GenreDetailFragment.class, "Charlie"}, {4, "Amy", ArtistDetailFragment.class, "Delta"}};
        for (Object[] c : cases) {
            BaseFragment tab = tab(main, (int) c[0]);
            tap(tab.getView(), (String) c[1]);
            BaseFragment detail = tab.getCurrentChildFragment();
            assertEquals(c[2], detail.getClass());
            assertTrue(TestApp.texts(detail.getView()).contains(c[3]));
        }
    }

    @Test
    public void toolbarSearchFindsEachKindAndATapOpensIt() {
        // "Mix" stays empty. It only has to exist so the playlist search can find it.
        MusicMp3Utils.createPlaylist(app, "Mix");
        // The queue is cleared so that the track name checked for the song case can only come from
        // the tapped search result.
        MusicPlayer.clearQueue();
        MainActivity main = TestApp.start(MainActivity.class);
        // The right toolbar icon opens the search field, and the test then checks that the field
        // is shown.
        home(main).getView().findViewById(R.id.iv_right).performClick();
        EditText field = main.findViewById(R.id.edt_search);
        assertTrue(field.isShown());
        // Each case holds the tab index, the prefix to type, the result row to tap and the page
        // expected, or null on the songs tab, where tapping plays the song.
        Object[][] cases = {{0, "Del", "Delta", null}, {1, "Fir", "First", AlbumDetailFragment.class}, {2, "Mi", "Mix", PlaylistDetailFragment.class},
                {3, "Ro", "Rock", GenreDetailFragment.class}, {4, "Am", "Amy", ArtistDetailFragment.class}};
        for (Object[] c : cases) {
            BaseFragment tab = tab(main, (int) c[0]);
            field.setText("");
            // Appends one character at a time, so text watchers see each prefix in turn, such as
            // "D", "De" and "Del".
            for (char ch : ((String) c[1]).toCharArray()) field.append(String.valueOf(ch));
            // Four 100 ms steps let the search results be posted before the tap.
            TestApp.idle(300);
            BaseFragment search = tab.getCurrentChildFragment();
            tap(search.getView(), (String) c[2]);
            if (c[3] != null) assertEquals(c[3], search.getCurrentChildFragment().getClass());
            else assertEquals("Delta", MusicPlayer.getTrackName());
        }
    }

    @Test
    public void drawerOpensLibraryAndFoldersRateShareAndMoreApps() {
        MainActivity main = TestApp.start(MainActivity.class);
        // Gson reads this single-quoted JSON leniently. The stored linkMoreApps is what "More
        // apps" must open.
        SharedPreferencesUtils.saveConfigResponse(main, new Gson().fromJson("{'linkMoreApps':'https://example.com/more'}", ConfigResponse.class));
        home(main).getView().findViewById(R.id.iv_left).performClick();
        settle(main);
        // settle() is needed before this check, since the drawer only reaches its open state
        // through computeScroll.
        assertTrue(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        menu(main, "Folders");
        assertTrue(container(main) instanceof FoldersFragment);
        menu(main, "Library");
        assertTrue(container(main) instanceof MainFragment);
        menu(main, "Rate app");
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("details?id=" + app.getPackageName()));
        menu(main, "Share app");
        // The share item starts a wrapper intent that carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        menu(main, "More apps");
        assertEquals("https://example.com/more", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerItemsComeInIdOrderAndEachClosesTheDrawer() {
        MainActivity main = TestApp.start(MainActivity.class);
        // An empty ConfigResponse has no more-apps link, so the tap below starts nothing.
        SharedPreferencesUtils.saveConfigResponse(main, new ConfigResponse());
        // The expected order is the drawer's id order, not its alphabetical or grouped order.
        assertEquals(Arrays.asList("Library", "Rate app", "Folders", "Share app", "More apps", "Privacy policy"), TestApp.texts(main.findViewById(R.id.menu_list)));
        menu(main, "More apps");
        assertNull(shadowOf(app).getNextStartedActivity());
        // The drawer closes even when the item does nothing.
        assertFalse(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void settingsStartPageIsTheTabMainOpensOn() throws Exception {
        SettingsActivity settings = settings().get();
        click(settings, "start_page_preference");
        // Item 3 is the fourth choice, Genre, in the tab order Songs, Albums, Playlist, Genre,
        // Artists. The pager must then open on page 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        TestApp.idle(100);
        ViewPager pager = home(TestApp.start(MainActivity.class)).getView().findViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void settingsDarkThemeIsTheMainScreensTheme() throws Exception {
        click(settings().get(), "dark_theme");
        assertEquals(R.style.AppThemeNormalDark, TestApp.start(MainActivity.class).getThemeResId());
    }

    @Test
    public void settingsStorePrimaryAndAccentColourAndColourTheBars() throws Exception {
        ActivityController<SettingsActivity> settings = settings();
        click(settings.get(), "primary_color");
        settings.get().onColorSelection(chooser(settings.get()), 0xFF112233);
        assertEquals(0xFF112233, Config.primaryColor(app, "light_theme"));
        click(settings.get(), "accent_color");
        settings.get().onColorSelection(chooser(settings.get()), 0xFF445566);
        assertEquals(0xFF445566, Config.accentColor(app, "light_theme"));
        click(settings.get(), "colored_status_bar");
        click(settings.get(), "colored_nav_bar");
        // After both toggles, the status bar must be black and the navigation bar must carry the
        // primary colour picked above.
        assertEquals(Color.BLACK, settings.get().getWindow().getStatusBarColor());
        assertEquals(0xFF112233, settings.get().getWindow().getNavigationBarColor());
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenOnTheHomeTabAsksToExitAndExitClosesTheApp() {
        MainActivity main = TestApp.start(MainActivity.class);
        main.mDrawerLayout.openDrawer(GravityCompat.START);
        settle(main);
        main.onBackPressed();
        settle(main);
        assertFalse(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(home(main).getChildFragmentManager().findFragmentByTag(""));
        // A second back, with the drawer closed on the home tab, adds ExitAppDialogFragment under
        // tag "". Its exit button must finish the activity.
        main.onBackPressed();
        TestApp.idle(100);
        ExitAppDialogFragment dialog = (ExitAppDialogFragment) home(main).getChildFragmentManager().findFragmentByTag("");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachNavigateActionOpensItsScreenAndAnUnknownOneTheLibrary() {
        Object[][] cases = {{"navigate_library", MainFragment.class}, {"navigate_playlist", PlaylistFragment.class},
                {"navigate_queue", QueueFragment.class}, {"navigate_album", AlbumDetailFragment.class},
                {"navigate_artist", ArtistDetailFragment.class}, {"NAVIGATE_ARTIST_ACTION", ArtistActionFragment.class},
                {"navigate_lyrics", LyricsFragment.class}, {"NAVIGATE_ALBUM_ACTION", AlbumActionFragment.class},
                {"navigate_nowplaying", MainFragment.class}, {"navigate_other", MainFragment.class}};
        for (Object[] c : cases) {
            // album_id and artist_id are set on every intent, so the album and artist cases have
            // an id to load.
            Intent intent = new Intent(app, MainActivity.class).setAction((String) c[0]).putExtra("album_id", 1L).putExtra("artist_id", 1L);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            TestApp.idle(100);
            // The action is the failure message, so a failing case names itself.
            assertEquals((String) c[0], c[1], container(main).getClass());
        }
        assertEquals(NowPlayingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the drawer, taps the item and lets the drawer close. */
    private static void menu(MainActivity main, String item) {
        main.mDrawerLayout.openDrawer(GravityCompat.START);
        settle(main);
        tap(main.findViewById(R.id.menu_list), item);
        settle(main);
    }

    /** Runs the drawer's slide, as frames would (Robolectric draws none). */
    private static void settle(MainActivity main) {
        // idle(50) runs one 100 ms step, so eight rounds give 800 ms. computeScroll after each
        // step moves the drawer as a drawn frame would.
        for (int i = 0; i < 8; i++) {
            TestApp.idle(50);
            main.mDrawerLayout.computeScroll();
        }
    }

    private static MainFragment home(MainActivity main) {
        return (MainFragment) container(main);
    }

    private static android.support.v4.app.Fragment container(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the tab at index on the home screen and returns its fragment. */
    private static BaseFragment tab(MainActivity main, int index) {
        MainFragment home = home(main);
        ((ViewGroup) home.getView().findViewById(R.id.tabs)).getChildAt(index).performClick();
        TestApp.idle(300);
        // FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>". That
        // tag finds the fragment the tab selected.
        return (BaseFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
    }

    /** Taps the list row under root that shows text. */
    private static void tap(View root, String text) {
        View row = find(root, text);
        // Fails with the missing text as its message when no shown view has that text.
        assertNotNull(text, row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        TestApp.idle(300);
    }

    private static View find(View view, String text) {
        // Matches only shown TextViews with exactly this text. The search is depth first, so the
        // first match in tree order wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Starts the settings screen as the phone's App info page does: the activity resolved for the settings action. */
    @SuppressWarnings("unchecked")
    private ActivityController<SettingsActivity> settings() throws ClassNotFoundException {
        // Restricted to this package, so resolveActivity must find the app's own activity for the
        // app-preferences action.
        Intent intent = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing resolves the settings action", resolved);
        Class<SettingsActivity> type = (Class<SettingsActivity>) Class.forName(resolved.activityInfo.name);
        // The resolved class name is set on the intent, making it explicit for buildActivity.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(type, intent.setClassName(app, resolved.activityInfo.name)).setup();
        TestApp.idle(500);
        return settings;
    }

    private static ColorChooserDialog chooser(SettingsActivity settings) {
        // Both the primary and the accent chooser are looked up under TAG_PRIMARY.
        return (ColorChooserDialog) settings.getSupportFragmentManager().findFragmentByTag(ColorChooserDialog.TAG_PRIMARY);
    }

    /** Clicks the preference with the given key on the settings screen. */
    private static void click(SettingsActivity settings, String key) {
        // The settings PreferenceFragment sits in the framework fragment manager, not the support
        // one, at android.R.id.content.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        Preference preference = fragment.findPreference(key);
        preference.performClick(fragment.getPreferenceScreen());
        // Two 100 ms steps let the preference's dialog or change take effect before the caller
        // checks it.
        TestApp.idle(100);
    }
}
