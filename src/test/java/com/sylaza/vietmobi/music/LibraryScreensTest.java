/*
 * Drives MainActivity under Robolectric on a tall screen through the folder list, the on-disk
 * storage browser, playlist detail screens, the song row pop-up actions and the sleep timer. Each
 * test checks what the lists show and what the library, player or ringtone setting holds
 * afterwards. setUp builds the app with TestApp.phone() and makes AsyncTask work run on the
 * calling thread. Small helpers do the navigation: folders and browse open screens, tap, pick and
 * back act and then call TestApp.idle, and row, rows and texts search the view tree for rows and
 * their shown text.
 */
package com.sylaza.vietmobi.music;

import android.app.Application;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.activities.PlaylistDetailActivity;
import com.sylaza.vietmobi.music.library.activities.folder.MusicFolder;
import com.sylaza.vietmobi.music.library.adapters.FoldersAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistSongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.TopTracksLoader;
import com.sylaza.vietmobi.music.library.fragments.MainFragment;
import com.sylaza.vietmobi.music.library.fragments.PlayListNewsFragment;
import com.sylaza.vietmobi.music.library.fragments.SongsFragment;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Folders, playlist detail and the song pop-up's playlist, delete and ringtone actions, on a tall phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LibraryScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = TestApp.phone();
        // Runnable::run as the executor makes each AsyncTask's background work run at once on the
        // thread that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void foldersListShowsAFoldersFilesBackClosesThemAndARowOpensItsFolder() {
        MainActivity a = folders();
        // rows reads every text in the list, so each folder gives two entries, its name and then
        // its song count.
        assertEquals(Arrays.asList("Music", "3 songs", "Other", "1 song"), rows(a));
        tap(a.findViewById(R.id.recyclerview), "Music");
        // Opening a folder shows its files by file name in R.id.list, read here through the
        // songTitle views.
        assertEquals(Arrays.asList("a1.mp3", "a2.mp3", "b1.mp3"), texts(a.findViewById(R.id.list), R.id.songTitle));
        back(a);
        // After back, no view with the file list id is left in the activity's tree.
        assertEquals(null, a.findViewById(R.id.list));
        // A row moved up by a removal opens its own folder.
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // A fresh adapter over a list the test owns replaces the screen's one, so a removal can be
        // made directly.
        ArrayList<MusicFolder> folders = new ArrayList<>(Arrays.asList(new MusicFolder("Music", "3 songs", "/sdcard/Music"),
                new MusicFolder("Other", "1 song", "/sdcard/Other")));
        FoldersAdapter adapter = new FoldersAdapter(folders);
        List<String> opened = new ArrayList<>();
        adapter.setOnItemClickListenr(opened::add);
        list.setAdapter(adapter);
        TestApp.idle(100);
        // Removing Music moves Other from position 1 to 0, so the click must report the path of
        // the folder now in the row, not the path once held at that position.
        adapter.remove(folders.get(0));
        TestApp.idle(500);
        tap(list, "Other");
        assertEquals(Collections.singletonList("/sdcard/Other"), opened);
    }

    @Test
    public void folderSongMenuPlaysItsRowsSongAfterADelete() {
        MainActivity a = folders();
        tap(a.findViewById(R.id.recyclerview), "Music");
        View list = a.findViewById(R.id.list);
        // Deleting a1.mp3 and confirming moves the later rows up one place.
        pick(row(list, "a1.mp3").findViewById(R.id.expanded_menu), R.id.popup_song_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(500);
        // After the shift, the play item on the b1.mp3 row must start Charlie, the song that row
        // now shows.
        pick(row(list, "b1.mp3").findViewById(R.id.expanded_menu), R.id.popup_song_play);
        assertEquals("Charlie", MusicPlayer.getTrackName());
    }

    @Test
    public void storageBrowserListsTheRootDescendsBacksUpAndOpensTheLastTappedFolder() throws IOException {
        // Files are made under Robolectric's external storage directory, the directory the browser
        // starts from, as the path label checked later shows.
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Music/Live").mkdirs();
        new File(root, "Music/live.mp3").createNewFile();
        new File(root, "song.wav").createNewFile();
        MainActivity a = folders();
        TextView path = a.findViewById(R.id.allfolders);
        browse(a);
        // The root shows the Music folder and the audio file song.wav; Music's own files appear
        // only after descending.
        assertEquals(Arrays.asList("Music", "song.wav"), rows(a));
        tap(a.findViewById(R.id.recyclerview), "Music");
        // Inside Music the sub folder Live lists before the file live.mp3, and the path label
        // follows the current directory.
        assertEquals(Arrays.asList("Live", "live.mp3"), rows(a));
        assertEquals(root + "/Music", path.getText().toString());
        back(a);
        // The listing after going up is sorted before comparing, so only which entries appear is
        // checked, not their order.
        List<String> up = rows(a);
        Collections.sort(up);
        assertEquals(Arrays.asList("Music", "song.wav"), up);
        assertEquals(root.getPath(), path.getText().toString());
        // At the root, back does not leave the browser; it shows the toast asking for a second
        // back press.
        back(a);
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        // Flipping the switch off restores the library folder list and the My Folders label.
        browse(a);
        assertEquals("My Folders", path.getText().toString());
        assertEquals(Arrays.asList("Music", "3 songs", "Other", "1 song"), rows(a));
        // A second folder tapped before the first one's list has shown opens as tapped.
        new File(root, "Other").mkdirs();
        new File(root, "Other/o.mp3").createNewFile();
        browse(a);
        View rows = a.findViewById(R.id.recyclerview);
        // No idle separates the two clicks; the listing and path shown must follow Other, the
        // later one.
        row(rows, "Music").performClick();
        row(rows, "Other").performClick();
        TestApp.idle(100);
        assertEquals(Arrays.asList("o.mp3"), rows(a));
        assertEquals(root + "/Other", path.getText().toString());
    }

    @Test
    public void storageBrowserKeepsAudioByTheCodesExtensionsAndNoHiddenFolder() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        // The expected list keeps mp3, MP3, Mp3, wav, WAV, Wav, ogg, OGG, flac and Flac and drops
        // mP3, m4a, txt and a bare file named mp3, so only the extension spellings the code lists
        // count as audio.
        for (String name : "a.mp3 b.MP3 c.Mp3 d.mP3 e.wav f.WAV g.Wav h.ogg i.OGG j.flac k.Flac l.m4a m.txt mp3".split(" ")) {
            new File(root, name).createNewFile();
        }
        // The dot-named folder must be left out while Sub is shown, ahead of all the files.
        new File(root, ".hidden").mkdir();
        new File(root, "Sub").mkdir();
        MainActivity a = folders();
        browse(a);
        assertEquals(Arrays.asList("Sub", "a.mp3", "b.MP3", "c.Mp3", "e.wav", "f.WAV", "g.Wav", "h.ogg", "i.OGG",
                "j.flac", "k.Flac"), rows(a));
        browse(a);
    }

    @Test
    public void playlistDetailShowsItsSongsAndDeletesItAfterConfirming() {
        // Mix is made holding song 3 then song 1, before the activity starts.
        MusicPlayer.addToPlaylist(app, new long[]{3, 1}, MusicMp3Utils.createPlaylist(app, "Mix"));
        MainActivity a = TestApp.start(MainActivity.class);
        View tab = playlistTab(a);
        tap(tab, "Mix");
        // The detail keeps the order the songs were added: Charlie (id 3) before Alpha (id 1).
        assertEquals(Arrays.asList("Charlie", "Alpha"), texts(tab, R.id.song_title));
        pick(a.findViewById(R.id.iv_right_next), R.id.action_delete_playlist);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idle(100);
        // Only the automatic Recently played entry is left in getPlaylists(app, true).
        assertEquals(1, PlaylistLoader.getPlaylists(app, true).size());
        assertEquals(Arrays.asList("Recently played", "0 songs"), TestApp.texts(tab));
    }

    @Test
    public void clearingRecentlyPlayedEmptiesTheHistoryAndWithNoListClosesTheScreen() {
        // Plays are recorded for Alpha (1) then Bravo (2); the detail lists the newest first.
        TopTracksLoader.recordPlay(app, 1);
        TopTracksLoader.recordPlay(app, 2);
        MainActivity a = TestApp.start(MainActivity.class);
        View tab = playlistTab(a);
        tap(tab, "Recently played");
        assertEquals(Arrays.asList("Bravo", "Alpha"), texts(tab, R.id.song_title));
        // The clear item empties the play history, so Recently played shows 0 songs.
        pick(a.findViewById(R.id.iv_right_next), R.id.action_clear_auto_playlist);
        TestApp.idle(100);
        assertEquals(Arrays.asList("Recently played", "0 songs"), TestApp.texts(tab));
        // Opened with no action, the screen clears nothing and closes.
        PlaylistDetailActivity none = Robolectric.buildActivity(PlaylistDetailActivity.class, new Intent(app, PlaylistDetailActivity.class)).setup().get();
        shadowOf(none).clickMenuItem(R.id.action_clear_auto_playlist);
        TestApp.idle(100);
        // With no list to clear, the activity finishes itself.
        assertTrue(none.isFinishing());
    }

    @Test
    public void songPopupAddsToANewPlaylistThenToThatPlaylist() {
        MainActivity a = TestApp.start(MainActivity.class);
        pick(songMenu(a, "Alpha"), R.id.popup_song_addto_playlist);
        // The chooser dialog's rows are found by their text; Create new playlist opens a naming
        // dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Create new playlist");
        MaterialDialog create = (MaterialDialog) ShadowDialog.getLatestDialog();
        create.getInputEditText().setText("Road");
        // Confirming the name creates Road and adds Alpha, the song the menu was opened for.
        create.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idle(100);
        pick(songMenu(a, "Bravo"), R.id.popup_song_addto_playlist);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road");
        // get(0) is Road because getPlaylists(app, false) leaves out Recently played and Road is
        // the only list the user made.
        Playlist road = PlaylistLoader.getPlaylists(app, false).get(0);
        assertEquals("Road", road.name);
        // Alpha (1) from the creation comes first, then Bravo (2) added through the chooser.
        assertEquals(Arrays.asList(1L, 2L), ids(PlaylistSongLoader.getSongsInPlaylist(app, road.id)));
    }

    @Test
    public void songPopupDeletesTheSongAfterConfirming() {
        MainActivity a = TestApp.start(MainActivity.class);
        pick(songMenu(a, "Alpha"), R.id.popup_song_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(100);
        // Song 1 is gone from the library, so the lookup returns null and the Songs tab no longer
        // shows Alpha.
        assertEquals(null, SongLoader.getSongForID(app, 1));
        assertEquals(Arrays.asList("Bravo", "Charlie", "Delta"), texts(songs(a), R.id.song_title));
    }

    @Test
    public void songPopupSetsTheSongAsDefaultRingtone() {
        MainActivity a = TestApp.start(MainActivity.class);
        pick(songMenu(a, "Charlie"), R.id.popup_song_set_ringtone);
        // The default ringtone must point at external audio content with Charlie's id 3 appended.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3),
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    /** The clock reads 22:30:30 (a time zone puts now there); an earlier picked time is reached tomorrow. */
    @Test
    public void sleepTimerMinutesCountAnEarlierTimeToTomorrow() {
        MainActivity a = TestApp.start(MainActivity.class);
        MainFragment main = (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TimeZone zone = TimeZone.getDefault();
        // 81030000 ms is 22 h 30 min 30 s; subtracting the milliseconds already passed in the UTC
        // day gives the zone offset that puts local time of day at that value.
        TimeZone.setDefault(new SimpleTimeZone((int) (81030000L - System.currentTimeMillis() % DateUtils.DAY_IN_MILLIS), "T"));
        try {
            // Each row is hour, minute and expected minutes, all with 30 seconds left over: 6:15
            // is 7 h 44 min 30 s away tomorrow, 464.5 min shown as 465; 22:10 has passed, so
            // 1419.5 becomes 1420; 23:20 gives 49.5, shown as 50; 22:45 gives 14.5, shown as 15.
            for (int[] c : new int[][]{{6, 15, 465}, {22, 10, 1420}, {23, 20, 50}, {22, 45, 15}}) {
                main.onTimeSet(null, c[0], c[1], 0);
                assertEquals("Sleep timer set for: " + c[2] + " mins", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // The default zone is put back even if an assert fails, so later tests read the real
            // clock.
            TimeZone.setDefault(zone);
        }
    }

    /** Starts the main screen and picks Folders in the drawer, which then closes. */
    private static MainActivity folders() {
        MainActivity a = TestApp.start(MainActivity.class);
        // The drawer opens without animation and is then idled, so the nav view's rows can be
        // found and clicked.
        a.mDrawerLayout.openDrawer(Gravity.START, false);
        TestApp.idle(100);
        tap(a.findViewById(R.id.nav_view), "Folders");
        TestApp.idle(300);
        a.mDrawerLayout.closeDrawer(Gravity.START, false); // ends the close the tap started (no frames here)
        return a;
    }

    /** Flips the "All folders" switch. */
    private static void browse(MainActivity a) {
        a.findViewById(R.id.switch_all_folder).performClick();
        TestApp.idle(100);
    }

    private static void back(MainActivity a) {
        // The activity's own back handling is used, the path the browser relies on to move up a
        // folder.
        a.onBackPressed();
        TestApp.idle(100);
    }

    private static View playlistTab(MainActivity a) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        TestApp.idle(100);
        // The fragment is found by type in the fragment tree, not taken from the pager.
        return find(a.getSupportFragmentManager(), PlayListNewsFragment.class).getView();
    }

    private static View songs(MainActivity a) {
        return find(a.getSupportFragmentManager(), SongsFragment.class).getView();
    }

    /** The pop-up button of the song's row in the Songs tab. */
    private static View songMenu(MainActivity a, String title) {
        return row(songs(a), title).findViewById(R.id.popup_menu);
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            // Depth first: a fragment of the type is returned, otherwise its child fragments are
            // searched; null when none matches.
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the pop-up menu at anchor and picks the item. */
    private static void pick(View anchor, int item) {
        anchor.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The pop-up's click listener is called directly with the menu's item; nothing is clicked
        // on screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        TestApp.idle(100);
    }

    /** Taps the list row under view that shows text. */
    private static void tap(View view, String text) {
        row(view, text).performClick();
        TestApp.idle(100);
    }

    private static View row(View view, String text) {
        // A view counts as a row only when its parent is a RecyclerView and its texts include the
        // text; the first match in child order wins, and tap fails on a null result.
        if (view.getParent() instanceof RecyclerView && TestApp.texts(view).contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), text);
            if (row != null) return row;
        }
        return null;
    }

    /** The texts of the shown rows of the screen's main list. */
    private static List<String> rows(MainActivity a) {
        return TestApp.texts(a.findViewById(R.id.recyclerview));
    }

    /** The texts of the views with that id under view. */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        // Only shown views count, and any view carrying the id must be a TextView or the cast
        // fails.
        if (view.getId() == id && view.isShown()) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }

    private static List<Long> ids(List<Song> songs) {
        List<Long> ids = new ArrayList<>();
        for (Song song : songs) ids.add(song.id);
        return ids;
    }
}
