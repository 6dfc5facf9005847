/*
 * Exercises music playback under Robolectric by driving the static MusicPlayer directly or through
 * taps on the main and now-playing screens, then checking player state, toolbar and list texts,
 * icon resources and toasts. setUp puts the shared player back to an empty queue with shuffle and
 * repeat at 0, then reads the library's song ids. Index i in ids, row i of the song list and
 * TITLES.get(i) then all name the same song. Helpers wrap the recurring steps: start playback at a
 * position, build the now-playing activity, click a view, read an icon's resource id or a text.
 * Most checks follow a TestApp.idle call, which lets time pass so that player callbacks and posted
 * view updates have run.
 */
package com.sylaza.vietmobi.music;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.activities.NowPlayingActivity;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.fragments.MainFragment;
import com.sylaza.vietmobi.music.library.fragments.SongsFragment;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers fix a phone-sized 360x640 dp screen, so the layouts and the rows a RecyclerView
 * binds are the same in every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PlaybackTest {
    /**
     * Titles of the four library songs in list order. Tests index this list and ids by the same
     * position, e.g. position 2 is "Charlie" and ids[2].
     */
    private static final List<String> TITLES = Arrays.asList("Alpha", "Bravo", "Charlie", "Delta");
    private Application app;
    /** Song ids in the song list's order (by title). */
    private long[] ids;

    @Before
    public void setUp() {
        app = TestApp.phone();
        // The player's state is static: it outlives a test.
        MusicPlayer.clearQueue();
        while (MusicPlayer.getShuffleMode() != 0) MusicPlayer.cycleShuffle();
        while (MusicPlayer.getRepeatMode() != 0) MusicPlayer.cycleRepeat();
        // Read after the player reset. The order matches the song list's rows, so play(1) and a
        // tap on row 1 start the same song.
        ids = SongLoader.getAllSongs(app).stream().mapToLong(s -> s.id).toArray();
    }

    private void play(int position) {
        // Replaces the queue with every library id and starts at the given index.
        // getQueuePosition() then equals that index, which queueEndsUnderEachRepeatMode relies on.
        MusicPlayer.playAll(app, ids, position, -1, MusicMp3Utils.IdType.NA, false);
    }

    private static NowPlayingActivity nowPlaying(Intent intent) {
        // setup() takes the activity through create, start and resume. The idle afterwards lets it
        // pick up the player's current song before a test reads its views.
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class, intent).setup().get();
        TestApp.idle(500);
        return activity;
    }

    private NowPlayingActivity nowPlaying() {
        return nowPlaying(new Intent(app, NowPlayingActivity.class));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The idle lets updates that the click posts, such as a new icon or a toast, land before
        // the caller asserts.
        TestApp.idle(300);
    }

    private static int icon(Activity activity, int id) {
        // Reads the resource id the shown drawable was created from, so tests compare against
        // R.drawable constants instead of comparing images.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static MainFragment mainFragment(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView songList(MainActivity activity) {
        // The song list is a SongsFragment nested in the MainFragment's child fragment manager. If
        // no such child exists, null is returned and the caller's next call throws.
        for (Fragment f : mainFragment(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof SongsFragment) return f.getView().findViewById(R.id.recyclerview);
        }
        return null;
    }

    /** Opens the home toolbar's "more" pop-up and picks the item. */
    private static void mainMenu(MainActivity activity, int item) {
        // The click opens a PopupMenu. The shadow returns the latest one shown, and
        // performIdentifierAction runs the item's handler the way a user's pick would.
        mainFragment(activity).getView().findViewById(R.id.iv_right_next).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        TestApp.idle(300);
    }

    private List<Long> queue() {
        // Boxes the player's queue into a List<Long>, so it can be compared with Arrays.asList of
        // ids using equals.
        return Arrays.stream(MusicPlayer.getQueue()).boxed().collect(Collectors.toList());
    }

    @Test
    public void tapSongOpensNowPlayingWithQueue() {
        MainActivity main = TestApp.start(MainActivity.class);
        // Row 1 is "Bravo". Robolectric only records the started activity, so the test reads the
        // intent and builds NowPlayingActivity from it itself.
        songList(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NowPlayingActivity.class.getName(), intent.getComponent().getClassName());
        NowPlayingActivity np = nowPlaying(intent);

        assertTrue(MusicPlayer.isPlaying());
        assertEquals(ids[1], MusicPlayer.getCurrentAudioId());
        Toolbar toolbar = np.findViewById(R.id.toolbar);
        assertEquals("Bravo", toolbar.getTitle().toString());
        // "Zed" is the artist of the library's songs, also expected in the quick controls and
        // drawer header below.
        assertEquals("Zed", toolbar.getSubtitle().toString());
        View times = (View) np.findViewById(R.id.song_progress).getParent();
        // The duration is shown as minutes:seconds, so 1:40 is a 100-second song.
        assertEquals("1:40", text(times, R.id.song_duration));
        // The elapsed text is read, then two seconds pass. A changed value shows the progress
        // display updates while playing.
        String elapsed = text(times, R.id.song_elapsed_time);
        TestApp.idle(2000);
        assertNotEquals(elapsed, text(times, R.id.song_elapsed_time));

        RecyclerView queue = np.findViewById(R.id.queue_recyclerview);
        assertTrue(TestApp.texts(queue).containsAll(TITLES));
        // The visualizer shows only on the row of the playing song: row 1 ("Bravo") is playing,
        // row 0 is not.
        assertEquals(View.VISIBLE, queue.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.visualizer).getVisibility());
        assertEquals(View.GONE, queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.visualizer).getVisibility());
    }

    @Test
    public void playPauseNextPreviousAndSeekBar() {
        play(1);
        NowPlayingActivity np = nowPlaying();
        // The first click pauses and the second resumes. The icon shows what the next tap will do,
        // so ic_play appears while paused.
        click(np, R.id.playpause);
        assertFalse(MusicPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(np, R.id.playpause));
        click(np, R.id.playpause);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(np, R.id.playpause));

        // next moves from Bravo to Charlie. previous comes right after it, well within the first 3
        // s, so it steps back to Bravo instead of restarting Charlie.
        click(np, R.id.next);
        assertEquals("Charlie", ((Toolbar) np.findViewById(R.id.toolbar)).getTitle().toString());
        click(np, R.id.previous);
        assertEquals("Bravo", MusicPlayer.getTrackName());

        SeekBar bar = np.findViewById(R.id.song_progress);
        // Calls the listener directly as a user drag (fromUser true). Progress 50000 is expected
        // to seek to 50 s, so progress is in milliseconds. The upper bound of 51000 allows for
        // playback during the idle.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50000, true);
        TestApp.idle(100);
        assertTrue(MusicPlayer.position() >= 50000 && MusicPlayer.position() < 51000);
    }

    @Test
    public void shuffleAndRepeatCycleWithIconsAndToasts() {
        play(0);
        NowPlayingActivity np = nowPlaying();
        // Shuffle toggles between 0 and 1, and a toast announces the enabled state.
        click(np, R.id.shuffle);
        assertEquals(1, MusicPlayer.getShuffleMode());
        assertEquals(R.drawable.ic_shuffle_enable, icon(np, R.id.shuffle));
        assertEquals("Play music random", ShadowToast.getTextOfLatestToast());
        click(np, R.id.shuffle);
        assertEquals(0, MusicPlayer.getShuffleMode());
        assertEquals(R.drawable.ic_shuffle, icon(np, R.id.shuffle));

        // Repeat cycles through three states: repeat one, then repeat all, then back to 0. Each
        // step changes the icon, and the first two also show a toast.
        click(np, R.id.repeat);
        assertEquals(R.drawable.ic_repeat_one, icon(np, R.id.repeat));
        assertEquals("Play music sequential current song", ShadowToast.getTextOfLatestToast());
        click(np, R.id.repeat);
        assertEquals(R.drawable.ic_repeat_enable, icon(np, R.id.repeat));
        assertEquals("Play music sequential", ShadowToast.getTextOfLatestToast());
        click(np, R.id.repeat);
        assertEquals(0, MusicPlayer.getRepeatMode());
        assertEquals(R.drawable.ic_repeat, icon(np, R.id.repeat));
    }

    @Test
    public void songEndPlaysNextRepeatsOneAndWrapsUnderRepeatAll() {
        // Starts at Charlie. Seeking to 500 ms before the end and idling 1000 ms lets the song
        // finish, so under repeat 0 playback moves on to Delta.
        play(2);
        NowPlayingActivity np = nowPlaying();
        Toolbar toolbar = np.findViewById(R.id.toolbar);
        MusicPlayer.seek(MusicPlayer.duration() - 500);
        TestApp.idle(1000);
        assertEquals("Delta", toolbar.getTitle().toString());

        // Under repeat one the finished Delta restarts itself. A position under 5000 shows it
        // started over rather than moving on.
        click(np, R.id.repeat);
        MusicPlayer.seek(MusicPlayer.duration() - 500);
        TestApp.idle(1000);
        assertEquals("Delta", MusicPlayer.getTrackName());
        assertTrue(MusicPlayer.isPlaying() && MusicPlayer.position() < 5000);

        // Under repeat all, Delta is last in the queue, so its end wraps around to Alpha and
        // playback keeps going.
        click(np, R.id.repeat);
        MusicPlayer.seek(MusicPlayer.duration() - 500);
        TestApp.idle(1000);
        assertEquals("Alpha", toolbar.getTitle().toString());
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    public void popupPlayNextAndAddToQueue() {
        MainActivity main = TestApp.start(MainActivity.class);
        // The queue holds only Alpha. "Play next" on row 2 inserts Charlie right after the current
        // song, and "add to queue" on row 1 appends Bravo at the end. The result is [Alpha,
        // Charlie, Bravo].
        MusicPlayer.playAll(app, new long[]{ids[0]}, 0, -1, MusicMp3Utils.IdType.NA, false);
        TestApp.idle(100);
        RecyclerView list = songList(main);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.popup_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.popup_song_play_next, 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.popup_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.popup_song_addto_queue, 0);
        assertEquals(Arrays.asList(ids[0], ids[2], ids[1]), queue());
        assertEquals("Alpha", MusicPlayer.getTrackName());
        MusicPlayer.next();
        assertEquals("Charlie", MusicPlayer.getTrackName());
    }

    @Test
    public void queueListDeletesASongOnlyOnConfirmAndARowThenPlaysItsOwnSong() {
        play(0);
        RecyclerView list = nowPlaying().findViewById(R.id.queue_recyclerview);
        // The same delete flow runs twice. Cancel (negative) leaves the queue unchanged, and
        // confirm (positive) removes Alpha, so Alpha's absence afterwards shows only the confirm
        // deleted.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.popup_menu).performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.popup_song_delete, 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            TestApp.idle(500);
        }
        List<String> shown = TestApp.texts(list);
        assertFalse(shown.contains("Alpha"));
        assertTrue(shown.containsAll(TITLES.subList(1, 4)));
        // After the delete, row 1 is Charlie (rows Bravo, Charlie, Delta). The tap plays the row's
        // own song, not whatever was at index 1 before.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Charlie", MusicPlayer.getTrackName());
    }

    @Test
    public void openFileFromOtherAppClearsQueuePlaysAndOpensNowPlaying() {
        play(0);
        // A file uri from another app. The test library maps this path to Charlie (ids[2]), and
        // the queue is replaced by just that song.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File("/sdcard/Music/b1.mp3")));
        Robolectric.buildActivity(MainActivity.class, view).setup();
        TestApp.idle(500);
        assertEquals(Arrays.asList(ids[2]), queue());
        assertEquals("Charlie", MusicPlayer.getTrackName());
        assertTrue(MusicPlayer.isPlaying());
        assertEquals(NowPlayingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The usual case: the media store's content uri of the song.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ids[3]))).setup();
        // A content uri with ids[3] resolves to Delta, which then plays.
        TestApp.idle(500);
        assertEquals("Delta", MusicPlayer.getTrackName());
        assertTrue(MusicPlayer.isPlaying());
    }

    @Test
    public void shuffleAllFromMainMenuPlaysWholeLibrary() {
        MainActivity main = TestApp.start(MainActivity.class);
        // The queue must be a permutation of all four ids with the current song first. Sorting it
        // and comparing with ids in order works only because ids ascend in title order.
        mainMenu(main, R.id.action_shuffle);
        assertTrue(MusicPlayer.isPlaying());
        assertEquals(1, MusicPlayer.getShuffleMode());
        List<Long> queue = queue();
        assertEquals(MusicPlayer.getCurrentAudioId(), (long) queue.get(0));
        queue.sort(null);
        assertEquals(Arrays.asList(ids[0], ids[1], ids[2], ids[3]), queue);
    }

    @Test
    public void sleepTimerPausesAtPickedTime() {
        MainActivity main = TestApp.start(MainActivity.class);
        play(0);
        mainMenu(main, R.id.action_sleep);
        // The time picker is looked up in the platform fragment manager, not the support one.
        TimePickerDialog picker = (TimePickerDialog) main.getFragmentManager().findFragmentByTag("");
        assertTrue(picker.getDialog().isShowing());
        // The picked time is one minute ahead. onTimeSet is called directly instead of through the
        // dialog's buttons.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 1);
        long start = MusicPlayer.position();
        mainFragment(main).onTimeSet(null, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), 0);
        assertEquals("Sleep timer set for: 1 mins", ShadowToast.getTextOfLatestToast());
        // The assertions expect a pause 60 s after the call. At 50 s the song still plays, by 65 s
        // it is paused, and the position stopped about 60000 ms past start (within 500).
        TestApp.idle(50000);
        assertTrue(MusicPlayer.isPlaying());
        TestApp.idle(15000);
        assertFalse(MusicPlayer.isPlaying());
        assertEquals(start + 60000, MusicPlayer.position(), 500);
    }

    @Test
    public void quickControlsAndDrawerHeaderFollowCurrentSong() {
        MainActivity main = TestApp.start(MainActivity.class);
        // Both views follow the current song with no idle after play or next, so their updates are
        // expected right away.
        View bar = main.findViewById(R.id.quickcontrols_container);
        View header = main.findViewById(R.id.nav_view);
        play(0);
        assertTrue(TestApp.texts(bar).containsAll(Arrays.asList("Alpha", "Zed")));
        assertEquals("Alpha", text(header, R.id.song_title));
        MusicPlayer.next();
        assertTrue(TestApp.texts(bar).containsAll(Arrays.asList("Bravo", "Zed")));
        assertEquals("Bravo", text(header, R.id.song_title));
        assertEquals("Zed", text(header, R.id.song_artist));
        ((ViewGroup) bar).getChildAt(0).performClick();
        // Tapping the bar's first child opens NowPlayingActivity on the song playing then, Bravo.
        NowPlayingActivity np = nowPlaying(shadowOf(app).getNextStartedActivity());
        assertEquals("Bravo", ((Toolbar) np.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void queueEndsUnderEachRepeatMode() {
        // {position after next() on the last song, after a forced previous() on the first} per repeat mode
        int[][] expected = {{3, 0}, {3, 0}, {0, 3}};
        // Each row of expected is for repeat modes 0, 1 and 2. Under 0 and 1, next on the last
        // song stays at 3 and a forced previous on the first stays at 0. Under 2 (repeat all) both
        // wrap around.
        for (int mode = 0; mode < 3; mode++) {
            while (MusicPlayer.getRepeatMode() != mode) MusicPlayer.cycleRepeat();
            play(3);
            MusicPlayer.next();
            assertEquals(expected[mode][0], MusicPlayer.getQueuePosition());
            play(0);
            // Passing true forces a step back even when the 3 s restart rule would apply.
            MusicPlayer.previous(app, true);
            assertEquals(expected[mode][1], MusicPlayer.getQueuePosition());
        }
        // Past 3 s an unforced previous() restarts the song.
        play(2);
        // Seeks to 5 s, past the 3 s limit, so the unforced previous restarts song 2 instead of
        // moving to song 1.
        MusicPlayer.seek(5000);
        TestApp.idle(100);
        MusicPlayer.previous(app, false);
        TestApp.idle(100);
        assertEquals(2, MusicPlayer.getQueuePosition());
        assertTrue(MusicPlayer.position() < 1000);
        // The last song ends under repeat 0: playback stops on it.
        MusicPlayer.cycleRepeat();
        // The loop left repeat at mode 2, and the single cycleRepeat above takes it back to 0. The
        // last song's end then neither advances nor wraps: playback stays on position 3 and stops.
        play(3);
        MusicPlayer.seek(MusicPlayer.duration() - 500);
        TestApp.idle(1000);
        assertEquals(3, MusicPlayer.getQueuePosition());
        assertFalse(MusicPlayer.isPlaying());
    }
}
