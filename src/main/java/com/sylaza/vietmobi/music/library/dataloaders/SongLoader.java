package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.PreferencesUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads songs from the media store. Every song query of the loaders uses PROJECTION (its first
 * column may be renamed, e.g. to audio_id for playlist members), so getSongsForCursor reads the
 * columns by position.
 */
public class SongLoader {

    public static final String[] PROJECTION = {"_id", "title", "artist", "album", "duration", "track",
            "artist_id", "album_id", "_data"};

    /** Music rows with a title; the selectionArgs are MUSIC_ARGS. */
    static final String MUSIC = "is_music = ? AND title != ?";
    static final String[] MUSIC_ARGS = {"1", ""};

    /**
     * All music in the order chosen in the sort menu (PreferencesUtility's song sort order).
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        String order = PreferencesUtility.getInstance(context).getSongSortOrder();
        return getSongsForCursor(query(context, MUSIC, MUSIC_ARGS, order));
    }

    /**
     * At most limit songs whose title contains the query, by title.
     */
    public static List<Song> searchSongs(Context context, String query, int limit) {
        List<Song> songs = getSongsForCursor(query(context, MUSIC + " AND title LIKE ?",
                args(MUSIC_ARGS, "%" + query + "%"), "title_key"));
        return songs.size() > limit ? new ArrayList<>(songs.subList(0, limit)) : songs;
    }

    /** The song with that id, or null. */
    public static Song getSongForID(Context context, long id) {
        List<Song> songs = getSongsForCursor(query(context, "_id = ?", new String[]{String.valueOf(id)}, null));
        return songs.isEmpty() ? null : songs.get(0);
    }

    /** The song stored at that file path, or null. */
    public static Song getSongFromPath(Context context, String path) {
        List<Song> songs = getSongsForCursor(query(context, "_data = ?", new String[]{path}, null));
        return songs.isEmpty() ? null : songs.get(0);
    }

    /**
     * The songs of the given ids in the order of the ids (an id may repeat); ids no longer in the
     * media store are left out.
     */
    static ArrayList<Song> getSongsForIds(Context context, long[] ids) {
        Map<Long, Song> found = new HashMap<>();
        // Asked in chunks so no query passes more parameters than SQLite allows.
        for (int from = 0; from < ids.length; from += 500) {
            int n = Math.min(500, ids.length - from);
            String[] args = new String[n];
            for (int i = 0; i < n; i++) {
                args[i] = String.valueOf(ids[from + i]);
            }
            for (Song song : getSongsForCursor(query(context, "_id IN (" + placeholders(n) + ")", args, null))) {
                found.put(song.id, song);
            }
        }
        ArrayList<Song> songs = new ArrayList<>();
        for (long id : ids) {
            if (found.containsKey(id)) {
                songs.add(found.get(id));
            }
        }
        return songs;
    }

    /**
     * Reads a cursor whose columns are PROJECTION's, then closes it. A null cursor gives an empty
     * list.
     */
    public static ArrayList<Song> getSongsForCursor(Cursor cursor) {
        ArrayList<Song> songs = new ArrayList<>();
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            songs.add(new Song(cursor.getLong(0), cursor.getLong(7), cursor.getLong(6), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5),
                    cursor.getString(8)));
        }
        cursor.close();
        return songs;
    }

    /** The media store's songs with PROJECTION's columns. */
    static Cursor query(Context context, String selection, String[] selectionArgs, String sortOrder) {
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, selectionArgs, sortOrder);
    }

    /** How many members (of a genre or playlist) the members uri has that match the selection. */
    static int countMembers(Context context, Uri members, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(members, new String[]{"audio_id"}, selection,
                selectionArgs, null);
        if (cursor == null) {
            return 0;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** "?, ?, ?" for n parameters. */
    public static String placeholders(int n) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            builder.append(i == 0 ? "?" : ", ?");
        }
        return builder.toString();
    }

    /** The given arguments followed by more. */
    static String[] args(String[] first, String... more) {
        String[] all = new String[first.length + more.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }
}
