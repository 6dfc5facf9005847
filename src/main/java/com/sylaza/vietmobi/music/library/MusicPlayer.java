package com.sylaza.vietmobi.music.library;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.sylaza.vietmobi.MainApplication;
import com.sylaza.vietmobi.music.library.activities.BaseActivity;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.TopTracksLoader;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * The player: a queue of song ids played one at a time through a MediaPlayer. All state lives here.
 *
 * Queue rules (the queue is kept in play order, so they hold with shuffle on or off):
 * - next(): the following song; after the last one it wraps to the first with repeat 2, else nothing happens.
 * - previous(): restarts the song when more than 3 s in and not forced; else the song before; before the
 *   first one it wraps to the last with repeat 2, else the first song starts again.
 * - End of a song: repeat 1 plays it again; else as next(), and after the last one with repeat 0 playback stops.
 * - Shuffle on reorders the queue: the current song first, the others in random order. Off restores the
 *   order the queue was given in.
 * A track or play-state change calls BaseActivity.notifyMetaChanged(), a queue change notifyPlaylistChanged(),
 * both on the main thread.
 */
public class MusicPlayer {
    private static final String TAG = "MusicPlayer";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Song ids in play order. */
    private static final ArrayList<Long> queue = new ArrayList<>();

    /** The same ids in the order they were given; queue returns to it when shuffle is turned off. */
    private static final ArrayList<Long> order = new ArrayList<>();

    private static int queuePosition = -1;

    private static Song current;

    private static MediaPlayer player;

    private static boolean prepared;

    /** Whether the current song has started since it was loaded, so each start is recorded once. */
    private static boolean started;

    private static int shuffleMode;

    private static int repeatMode;

    private static final Runnable SLEEP = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                player.pause();
                metaChanged();
            }
        }
    };

    private static Context context() {
        return MainApplication.getInstance();
    }

    /**
     * Plays ids from position. When ids are already the queue (a row of the queue list) only the position
     * moves, so a shuffled queue keeps its order. forceShuffle turns shuffle on.
     */
    public static void playAll(Context context, long[] ids, int position, long sourceId,
                               MusicMp3Utils.IdType type, boolean forceShuffle) {
        if (ids == null || ids.length == 0) return;
        if (position < 0 || position >= ids.length) position = 0;
        if (forceShuffle) shuffleMode = 1;
        if (!forceShuffle && Arrays.equals(ids, getQueue())) {
            queuePosition = position;
        } else {
            setQueue(ids, position);
        }
        playCurrent(context, true);
    }

    /**
     * Plays the song at position unless it is already the current one.
     */
    public static void setQueuePosition(int position) {
        if (position < 0 || position >= queue.size() || (position == queuePosition && current != null)) return;
        queuePosition = position;
        playCurrent(context(), true);
    }

    public static int getQueuePosition() {
        return queuePosition;
    }

    /**
     * The queue's song ids, in play order.
     */
    public static long[] getQueue() {
        long[] ids = new long[queue.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = queue.get(i);
        return ids;
    }

    /**
     * Inserts ids right after the current song. On an empty queue the first of them starts playing.
     */
    public static void playNext(Context context, long[] ids, long sourceId, MusicMp3Utils.IdType type) {
        boolean wasEmpty = queue.isEmpty();
        int orderAt = shuffleMode == 0 || wasEmpty ? queuePosition + 1 : order.indexOf(queue.get(queuePosition)) + 1;
        queue.addAll(queuePosition + 1, toList(ids));
        order.addAll(orderAt, toList(ids));
        queueChanged(context, wasEmpty);
    }

    /**
     * Appends ids to the queue. On an empty queue the first of them starts playing.
     */
    public static void addToQueue(Context context, long[] ids, long sourceId, MusicMp3Utils.IdType type) {
        boolean wasEmpty = queue.isEmpty();
        queue.addAll(toList(ids));
        order.addAll(toList(ids));
        queueChanged(context, wasEmpty);
    }

    /**
     * Stops playback and empties the queue.
     */
    public static void clearQueue() {
        if (player != null) player.reset();
        prepared = false;
        current = null;
        queue.clear();
        order.clear();
        queuePosition = -1;
        playlistChanged();
        metaChanged();
    }

    /**
     * The queue becomes the song at path, prepared but not started. A file the media store does not know
     * plays from its path (id -1, the file name as title).
     */
    public static void openFile(String path) {
        Context context = context();
        Song song = SongLoader.getSongFromPath(context, path);
        if (song == null) {
            song = new Song();
            song.title = new File(path).getName();
            song.location = path;
        }
        setQueue(new long[]{song.id}, 0);
        load(context, song, false);
    }

    /**
     * Plays all songs of the media store in a shuffled order.
     */
    public static void shuffleAll(Context context) {
        List<Song> songs = SongLoader.getAllSongs(context);
        if (songs.isEmpty()) return;
        long[] ids = new long[songs.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = songs.get(i).id;
        playAll(context, ids, new Random().nextInt(ids.length), -1, MusicMp3Utils.IdType.NA, true);
    }

    public static void playOrPause() {
        if (isPlaying()) {
            player.pause();
        } else if (prepared) {
            start(context());
        } else if (!queue.isEmpty()) {
            queuePosition = Math.max(queuePosition, 0);
            playCurrent(context(), true);
            return;
        } else {
            return;
        }
        metaChanged();
    }

    public static boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public static void next() {
        int position = nextPosition();
        if (position < 0) return;
        queuePosition = position;
        playCurrent(context(), true);
    }

    public static void previous(Context context, boolean force) {
        if (queue.isEmpty()) return;
        if (!force && position() > 3000) {
            seek(0);
            return;
        }
        if (queuePosition > 0) {
            queuePosition--;
        } else if (repeatMode == 2) {
            queuePosition = queue.size() - 1;
        }
        playCurrent(context, true);
    }

    public static void seek(long position) {
        if (prepared) player.seekTo((int) position);
    }

    /** Elapsed time of the current song in ms. */
    public static long position() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** Length of the current song in ms. */
    public static long duration() {
        return prepared ? player.getDuration() : 0;
    }

    public static String getTrackName() {
        return current != null ? current.title : null;
    }

    public static String getArtistName() {
        return current != null ? current.artistName : null;
    }

    public static long getCurrentAudioId() {
        return current != null ? current.id : -1;
    }

    public static long getCurrentAlbumId() {
        return current != null ? current.albumId : -1;
    }

    /** 0 off, 1 on. */
    public static int getShuffleMode() {
        return shuffleMode;
    }

    public static void cycleShuffle() {
        shuffleMode = shuffleMode == 0 ? 1 : 0;
        if (queue.isEmpty()) return;
        if (shuffleMode == 1) {
            shuffleQueue();
        } else {
            long id = queue.get(queuePosition);
            queue.clear();
            queue.addAll(order);
            queuePosition = queue.indexOf(id);
        }
        playlistChanged();
    }

    /** 0 none, 1 current song, 2 whole queue. */
    public static int getRepeatMode() {
        return repeatMode;
    }

    public static void cycleRepeat() {
        repeatMode = (repeatMode + 1) % 3;
    }

    /**
     * Adds the songs not yet in the playlist after its last member and toasts how many were added.
     */
    public static void addToPlaylist(Context context, long[] ids, long playlistId) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        ContentResolver resolver = context.getContentResolver();
        HashSet<Long> present = new HashSet<>();
        int playOrder = -1;
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                present.add(cursor.getLong(0));
                playOrder = Math.max(playOrder, cursor.getInt(1));
            }
            cursor.close();
        }
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (long id : ids) {
            if (!present.add(id)) continue;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, id);
            values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, ++playOrder);
            rows.add(values);
        }
        int added = rows.isEmpty() ? 0 : resolver.bulkInsert(uri, rows.toArray(new ContentValues[0]));
        Toast.makeText(context, added + " songs added to playlist", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pauses playback at the given wall-clock time (epoch ms); a new call replaces the previous one.
     */
    public static void setSleepTimerEndTime(long endTime) {
        HANDLER.removeCallbacks(SLEEP);
        HANDLER.postDelayed(SLEEP, Math.max(0, endTime - System.currentTimeMillis()));
    }

    private static void setQueue(long[] ids, int position) {
        queue.clear();
        queue.addAll(toList(ids));
        order.clear();
        order.addAll(queue);
        queuePosition = position;
        if (shuffleMode == 1) shuffleQueue();
        playlistChanged();
    }

    /** Puts the current song first and the others after it in random order. */
    private static void shuffleQueue() {
        Long first = queue.remove(queuePosition);
        Collections.shuffle(queue);
        queue.add(0, first);
        queuePosition = 0;
    }

    private static void queueChanged(Context context, boolean wasEmpty) {
        playlistChanged();
        if (wasEmpty && !queue.isEmpty()) {
            queuePosition = 0;
            playCurrent(context, true);
        }
    }

    /** -1 when the queue has ended. */
    private static int nextPosition() {
        if (queuePosition + 1 < queue.size()) return queuePosition + 1;
        return repeatMode == 2 && !queue.isEmpty() ? 0 : -1;
    }

    private static void playCurrent(Context context, boolean start) {
        long id = queue.get(queuePosition);
        Song song = current != null && current.id == id ? current : SongLoader.getSongForID(context, id);
        load(context, song, start);
    }

    private static void load(Context context, Song song, boolean start) {
        current = song;
        prepared = false;
        started = false;
        if (player == null) player = new MediaPlayer();
        player.reset();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onSongEnd();
            }
        });
        if (song != null) {
            try {
                player.setDataSource(song.location);
                player.prepare();
                prepared = true;
            } catch (Exception e) {
                Log.e(TAG, "Cannot play " + song.location, e);
            }
        }
        if (prepared && start) start(context);
        metaChanged();
    }

    private static void start(Context context) {
        player.start();
        if (!started) {
            started = true;
            if (current.id >= 0) TopTracksLoader.recordPlay(context, current.id);
        }
    }

    private static void onSongEnd() {
        int position = repeatMode == 1 ? queuePosition : nextPosition();
        if (position >= 0) {
            queuePosition = position;
            playCurrent(context(), true);
        } else {
            // The queue has ended: playback stops on the last song; play starts it again.
            started = false;
            metaChanged();
        }
    }

    private static List<Long> toList(long[] ids) {
        ArrayList<Long> list = new ArrayList<>(ids.length);
        for (long id : ids) list.add(id);
        return list;
    }

    private static void metaChanged() {
        onMain(new Runnable() {
            @Override
            public void run() {
                BaseActivity.notifyMetaChanged();
            }
        });
    }

    private static void playlistChanged() {
        onMain(new Runnable() {
            @Override
            public void run() {
                BaseActivity.notifyPlaylistChanged();
            }
        });
    }

    /** Runs runnable at once on the main thread, else posts it there. */
    public static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else HANDLER.post(runnable);
    }
}
