/*
 * Builds the app on the six-song library LIB through TestApp.phone and checks MainActivity's home
 * tabs, the folder list, search and the loaders behind them. page switches the ViewPager and
 * returns the tab's fragment, and top reads the detail fragment a BaseFragment shows over its
 * list. row, find and only locate views by their text, while tap, pick, more and type click views,
 * pick pop-up items and type searches, each followed by TestApp.idle. Two tests replace the
 * library by calling TestApp.phone again before reading it.
 */
package com.sylaza.vietmobi.music;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.activities.folder.MusicFolder;
import com.sylaza.vietmobi.music.library.adapters.GenresAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.AlbumLoader;
import com.sylaza.vietmobi.music.library.dataloaders.FolderLoader;
import com.sylaza.vietmobi.music.library.dataloaders.GenreLoader;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistSongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.TopTracksLoader;
import com.sylaza.vietmobi.music.library.models.Genre;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music library: its screens on a song list made here, and the loaders' rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LibraryTest {

    /** Ann: 1 song; Bob: 2 songs in 2 albums; Cat: 3 songs of album Blue. Every song sort gives another order. */
    static final String[] LIB = {
            "/sdcard/Music/a.mp3|Alpha|Cat|Blue|Pop|2010|200000|2",
            "/sdcard/Music/b.mp3|Bravo|Ann|Cold|Rock|2001|300000|1",
            "/sdcard/Music/Live/c.ogg|Charlie|Bob|Azure|Pop|2005|100000|1",
            "/sdcard/Music/d.mp3|Delta|Cat|Blue|Pop|2003|150000|1",
            "/sdcard/Other/e.mp3|Echo|Bob|Dusk|Jazz|1999|250000|1",
            "/sdcard/Other/f.mp3|Foxtrot|Cat|Blue|Jazz|2008|50000|3"};
    /**
     * Each LIB entry reads path|title|artist|album|genre|year|duration|track, as the sort and
     * detail checks use them; TITLES follows LIB order, which is also the A-Z order, and the ids
     * the tests use match it (1 is Alpha, 3 is Charlie).
     */
    static final String[] TITLES = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot"};

    Application app;
    MainActivity act;

    @Before
    public void setUp() {
        app = TestApp.phone(LIB);
    }

    @Test
    public void songTabListsAllSongsAndResortsByEachOption() {
        act = TestApp.start(MainActivity.class);
        View songs = page(0).getView();
        // only keeps the titles in screen order and drops every other text.
        assertEquals(asList(TITLES), only(songs, TITLES));
        int[] sorts = {R.id.menu_sort_by_za, R.id.menu_sort_by_artist, R.id.menu_sort_by_album,
                R.id.menu_sort_by_year, R.id.menu_sort_by_duration, R.id.menu_sort_by_az};
        // Each letter is a title's first letter: Z-A reverses; artist gives Ann (B), Bob (C, E),
        // Cat (A, D, F); album gives Azure (C), Blue (A, D, F), Cold (B), Dusk (E); year runs
        // newest first, 2010 down to 1999; duration runs longest first, 300000 down to 50000.
        String[] orders = {"FEDCBA", "BCEADF", "CADFBE", "AFCDBE", "BEADCF", "ABCDEF"};
        for (int i = 0; i < sorts.length; i++) {
            // Each sort is picked from the toolbar's more pop-up and read back from the same songs
            // view.
            more(sorts[i]);
            StringBuilder shown = new StringBuilder();
            for (String title : only(songs, TITLES)) shown.append(title.charAt(0));
            assertEquals(orders[i], shown.toString());
        }
    }

    @Test
    public void albumsListWithCountsAndAnAlbumListsAndPlaysItsSongsInTrackOrder() {
        act = TestApp.start(MainActivity.class);
        Fragment albums = page(1);
        // Albums list by title, each followed by artist and song count; Bob's two songs show as
        // two albums.
        assertEquals(asList("Azure", "Bob - 1 Songs", "Blue", "Cat - 3 Songs", "Cold", "Ann - 1 Songs", "Dusk",
                "Bob - 1 Songs"), TestApp.texts(albums.getView()));
        tap(row(albums.getView(), "Blue"));
        assertEquals("Blue", TestApp.texts(top(albums)).get(0));
        // Blue's songs follow the track field: Delta 1, Alpha 2, Foxtrot 3.
        assertEquals(asList("Delta", "Alpha", "Foxtrot"), only(top(albums), TITLES));
        // After a delete, the play menu and a tap play the row's own song.
        tap(row(top(albums), "Delta").findViewById(R.id.popup_menu));
        // Deleting Delta moves Alpha and Foxtrot up one row; the menu play and the row tap must
        // still start the songs those rows show.
        pick(R.id.popup_song_delete);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(row(top(albums), "Alpha").findViewById(R.id.popup_menu));
        pick(R.id.popup_song_play);
        assertEquals("Alpha", MusicPlayer.getTrackName());
        tap(row(top(albums), "Foxtrot"));
        assertEquals("Foxtrot", MusicPlayer.getTrackName());
    }

    @Test
    public void artistsListWithCountsResortAndAnArtistListsItsSongs() {
        act = TestApp.start(MainActivity.class);
        Fragment artists = page(4);
        // Bob has two songs on two albums, Cat three songs on one album, and the count lines use
        // singular forms for one.
        assertEquals(asList("Ann", "1 album, 1 song", "Bob", "2 albums, 2 songs", "Cat", "1 album, 3 songs"),
                TestApp.texts(artists.getView()));
        int[] sorts = {R.id.menu_sort_by_number_of_songs, R.id.menu_sort_by_number_of_albums, R.id.menu_sort_by_za,
                R.id.menu_sort_by_az};
        // By songs: Cat 3, Bob 2, Ann 1. By albums: Bob 2, then Cat and Ann tie on one, with Cat
        // first as expected here.
        String[][] orders = {{"Cat", "Bob", "Ann"}, {"Bob", "Cat", "Ann"}, {"Cat", "Bob", "Ann"}, {"Ann", "Bob", "Cat"}};
        for (int i = 0; i < sorts.length; i++) {
            more(sorts[i]);
            assertEquals(asList(orders[i]), only(artists.getView(), "Ann", "Bob", "Cat"));
        }
        tap(row(artists.getView(), "Bob"));
        assertEquals("Bob", TestApp.texts(top(artists)).get(0));
        assertEquals(asList("Charlie", "Echo"), only(top(artists), TITLES));
    }

    @Test
    public void genresListWithCountsAndAGenreListsItsSongsUntilItsBackArrow() {
        act = TestApp.start(MainActivity.class);
        Fragment genres = page(3);
        // Jazz holds Echo and Foxtrot, Pop holds Alpha, Charlie and Delta, Rock holds Bravo, shown
        // as 1 Song.
        assertEquals(asList("Jazz", "2 Songs", "Pop", "3 Songs", "Rock", "1 Song"), TestApp.texts(genres.getView()));
        tap(row(genres.getView(), "Pop"));
        // The header text is matched as the code formats it, with a space before the closing
        // parenthesis.
        assertTrue(TestApp.texts(top(genres)).contains("Pop (3 songs )"));
        assertEquals(asList("Alpha", "Charlie", "Delta"), only(top(genres), TITLES));
        // With a genre open on a second main screen, the back arrow still closes this one.
        MainActivity first = act;
        act = TestApp.start(MainActivity.class);
        Fragment second = page(3);
        tap(row(second.getView(), "Rock"));
        // top(genres) reads the first activity's detail; its back arrow must close that detail
        // only, leaving the second activity's Rock detail open.
        tap(top(genres).findViewById(R.id.back_detail));
        assertNull(((BaseFragment) genres).getCurrentChildFragment());
        assertTrue(TestApp.texts(top(second)).contains("Rock (1 song )"));
        // The adapter keeps its own rows, however often it is handed the same list.
        ArrayList<Genre> list = GenreLoader.getGenres(app);
        GenresAdapter adapter = new GenresAdapter(first);
        // Handing the same list three times must not grow it or repeat rows: both stay at the
        // three genres.
        for (int i = 0; i < 3; i++) adapter.setDataList(list);
        assertEquals(3, list.size());
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void foldersListWithCountsAndAFolderListsOnlyItsOwnSongs() {
        act = TestApp.start(MainActivity.class);
        // The drawer row is found by the text_folder string, not a fixed word.
        tap(row(act.findViewById(R.id.nav_view), act.getString(R.string.text_folder)));
        View folders = act.findViewById(R.id.fragment_container);
        // Live is its own folder holding c.ogg, so Music counts only a, b and d, and Other holds e
        // and f.
        assertEquals(asList("Music", "3 songs", "Live", "1 song", "Other", "2 songs"),
                only(folders, "Music", "3 songs", "Live", "1 song", "Other", "2 songs"));
        tap(row(folders, "Music"));
        // c.ogg lives in Music/Live, so Music's list must not show it.
        assertEquals(asList("a.mp3", "b.mp3", "d.mp3"), only(folders, "a.mp3", "b.mp3", "c.ogg", "d.mp3"));
    }

    @Test
    public void playlistIsCreatedFilledTrimmedAndDeleted() {
        act = TestApp.start(MainActivity.class);
        Fragment playlists = page(2);
        // The floating button opens the naming dialog for a new playlist.
        tap(playlists.getView().findViewById(R.id.label_list_sample_rfab));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Road");
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        assertEquals(asList("Recently played", "0 songs", "Road", "0 songs"), TestApp.texts(playlists.getView()));
        View songs = page(0).getView();
        for (String title : new String[]{"Alpha", "Bravo"}) {
            tap(row(songs, title).findViewById(R.id.popup_menu));
            pick(R.id.popup_song_addto_playlist);
            // row returns the last match, so Road is taken from the chooser dialog shown on top.
            tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road"));
        }
        // The playlists tab is shown again so its counts are read fresh.
        page(2);
        assertEquals(asList("Recently played", "0 songs", "Road", "2 songs"), TestApp.texts(playlists.getView()));
        // Alpha (id 1) is removed from Road directly; get(0) is Road as the only user list.
        MusicMp3Utils.removeFromPlaylist(app, 1 /* Alpha */, PlaylistLoader.getPlaylists(app, false).get(0).id);
        tap(row(playlists.getView(), "Road"));
        assertEquals(asList("Bravo"), only(top(playlists), TITLES));
        more(R.id.action_delete_playlist);
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(asList("Recently played", "0 songs"), TestApp.texts(playlists.getView()));
        assertTrue(PlaylistLoader.getPlaylists(app, false).isEmpty());
    }

    @Test
    public void searchFindsSongsAlbumsArtistsAndPlaylistsByPartOfTheNameAndShowsAgainAfterBack() {
        MusicMp3Utils.createPlaylist(app, "Road trip");
        act = TestApp.start(MainActivity.class);
        // Tabs 0, 1, 2 and 4 are songs, albums, playlists and artists; each query is part of one
        // name: lph in Alpha, zur in Azure, trip in Road trip, nn in Ann.
        int[] pages = {0, 1, 2, 4};
        String[] parts = {"lph", "zur", "trip", "nn"};
        String[][] found = {{"Songs", "Alpha", "Cat"}, {"Albums", "Azure", "Bob"}, {"Playlist", "Road trip", "0 songs"},
                {"Artists", "Ann", "1 album, 1 song"}};
        for (int i = 0; i < pages.length; i++) {
            Fragment tab = page(pages[i]);
            type(parts[i]);
            // The first text is dropped and the next three are the section heading, the match and
            // its detail line.
            assertEquals(asList(found[i]), TestApp.texts(top(tab)).subList(1, 4));
        }
        // A search hidden by its back press shows again for the next query.
        Fragment artists = page(4);
        ((BaseFragment) artists).getCurrentChildFragment().onBackPressed();
        TestApp.idle(300);
        ((EditText) act.findViewById(R.id.edt_search)).setText("Bo");
        TestApp.idle(300);
        assertEquals(asList("Artists", "Bob", "2 albums, 2 songs"), TestApp.texts(top(artists)).subList(1, 4));
    }

    @Test
    public void emptyLibraryShowsNoMediaFound() {
        // The library is replaced by the single entry "#", after which the Songs tab shows only
        // the empty message.
        TestApp.phone("#");
        act = TestApp.start(MainActivity.class);
        assertEquals(asList("No media found"), TestApp.texts(page(0).getView()));
    }

    @Test
    public void searchLoadersKeepToTheirLimits() {
        MusicMp3Utils.createPlaylist(app, "Road one");
        MusicMp3Utils.createPlaylist(app, "Road two");
        // Matching ignores case, as A finds Bravo; the limit keeps the first three of the four
        // titles with an a, while limit 10 returns all four.
        assertEquals(asList("Alpha", "Bravo", "Charlie"), titles(SongLoader.searchSongs(app, "A", 3)));
        assertEquals(4, SongLoader.searchSongs(app, "a", 10).size());
        // L matches Blue and Cold; limit 1 returns Blue, limit 7 both.
        assertEquals("Blue", AlbumLoader.getAlbums(app, "L", 1).get(0).title);
        assertEquals(2, AlbumLoader.getAlbums(app, "l", 7).size());
        // road matches Road one and Road two; the limit caps the result at one.
        assertEquals(1, PlaylistLoader.searchPlaylists(app, "road", 1).size());
        assertEquals(2, PlaylistLoader.searchPlaylists(app, "road", 7).size());
    }

    @Test
    public void foldersHoldOnlyTheirDirectMusicAndSizesReadAsText() {
        // a_b sits beside axb, which differs only where a_b has an underscore, so a_b's folder
        // query must not return W or Y; no-title.mp3 has an empty title and is not counted.
        TestApp.phone("/sdcard/a_b/x.mp3|X|A|B|G|2000|50|1", "/sdcard/a_b/no-title.mp3||A|B|G|2000|50|2",
                "/sdcard/a_b/sub/z.mp3|Z|A|B|G|2000|100000|1", "/sdcard/axb/y.mp3|Y|A|C|G|2000|1000|1",
                "/sdcard/axb/w.mp3|W|A|C|G|2000|1000|2");
        List<String> folders = new ArrayList<>();
        for (MusicFolder folder : FolderLoader.getAllMusicFolders(app)) folders.add(folder.path + " " + folder.content);
        // Folders come in path order, and sub is its own folder rather than part of a_b.
        assertEquals(asList("/sdcard/a_b 1 song", "/sdcard/a_b/sub 1 song", "/sdcard/axb 2 songs"), folders);
        assertEquals(asList("X"), titles(FolderLoader.getSongsByFolder("/sdcard/a_b")));
        // W comes before Y although Y has the lower track number.
        assertEquals(asList("W", "Y"), titles(FolderLoader.getSongsByFolder("/sdcard/axb")));
        // The expected texts match 16 bytes per unit of each file's duration field: 50 gives 800
        // B, 1000 gives 16000 B, 15.6 KB at 1024 bytes per KB, and 100000 gives 1600000 B, 1.5 MB;
        // a missing file reads 0 B.
        assertEquals(asList("800 B", "15.6 KB", "1.5 MB", "0 B"), asList(FolderLoader.getFileSize("/sdcard/a_b/x.mp3"),
                FolderLoader.getFileSize("/sdcard/axb/y.mp3"), FolderLoader.getFileSize("/sdcard/a_b/sub/z.mp3"),
                FolderLoader.getFileSize("/sdcard/none.mp3")));
    }

    @Test
    public void playlistsKeepTheirOrderAndRecentlyPlayedComesFirstNewestFirst() {
        long mix = MusicMp3Utils.createPlaylist(app, "Mix");
        // A repeated name and a blank name are both refused with -1.
        assertEquals(-1, MusicMp3Utils.createPlaylist(app, "Mix"));
        assertEquals(-1, MusicMp3Utils.createPlaylist(app, " "));
        MusicPlayer.addToPlaylist(app, new long[]{3, 1}, mix);
        assertEquals(asList("Charlie", "Alpha"), titles(PlaylistSongLoader.getSongsInPlaylist(app, mix)));
        // Alpha is played twice but appears once, ahead of Bravo, since its last play is the
        // newest.
        for (long id : new long[]{1, 2, 1}) TopTracksLoader.recordPlay(app, id);
        assertEquals(asList("Alpha", "Bravo"), titles(SongLoader.getSongsForCursor(TopTracksLoader.getCursor())));
        List<String> lists = new ArrayList<>();
        for (Playlist list : PlaylistLoader.getPlaylists(app, true)) lists.add(list.name + " " + list.songCount);
        // Recently played comes first with its two songs, followed by Mix.
        assertEquals(asList("Recently played 2", "Mix 2"), lists);
    }

    static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) titles.add(song.title);
        return titles;
    }

    /** Shows the home tab i and returns its fragment. */
    Fragment page(int i) {
        ViewPager pager = act.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        TestApp.idle(300);
        // The fragment returned is whatever the adapter's getItem gives for that position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The detail shown over the fragment's list. */
    static View top(Fragment f) {
        return ((BaseFragment) f).getCurrentChildFragment().getView();
    }

    /** The shown texts under v that are among names, in order. */
    static List<String> only(View v, String... names) {
        List<String> found = new ArrayList<>(TestApp.texts(v));
        // retainAll keeps screen order and any repeats of a kept text.
        found.retainAll(asList(names));
        return found;
    }

    /** The list row under root showing text (the last such, so a detail wins over the list below it). */
    static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        // Children are visited last to first, so a view added later, such as a detail, is found
        // before the list beneath it.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void tap(View v) {
        v.performClick();
        TestApp.idle(300);
    }

    /** Picks the item from the pop-up menu shown last. */
    static void pick(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the item found by id; no item is clicked on screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
        TestApp.idle(300);
    }

    /** Picks the item from the home toolbar's "more" pop-up. */
    void more(int id) {
        tap(act.findViewById(R.id.iv_right_next));
        pick(id);
    }

    /** Opens the home toolbar's search field and types the query: one keystroke, then the rest. */
    void type(String query) {
        tap(act.findViewById(R.id.iv_right));
        EditText field = act.findViewById(R.id.edt_search);
        // The first keystroke is idled alone before the full query is set.
        field.setText(query.substring(0, 1));
        TestApp.idle(300);
        field.setText(query);
        TestApp.idle(300);
    }
}
