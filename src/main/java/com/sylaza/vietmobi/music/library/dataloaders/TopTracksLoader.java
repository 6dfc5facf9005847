package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylaza.vietmobi.MainApplication;
import com.sylaza.vietmobi.music.library.models.Song;

/**
 * The play history the app keeps in its own database (one row per song, the latest play last),
 * and the played songs read back from the media store, most recent first.
 */
public class TopTracksLoader {

    /** How many of the latest played songs getCursor returns. */
    private static final int MAX_SONGS = 100;

    /** Records that the song has just started playing. */
    public static void recordPlay(Context context, long songId) {
        HistoryHelper helper = new HistoryHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("play_history", "song_id = ?", new String[]{String.valueOf(songId)});
            ContentValues values = new ContentValues();
            values.put("song_id", songId);
            db.insert("play_history", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.close();
        }
    }

    /** Forgets every play. */
    public static void clear(Context context) {
        HistoryHelper helper = new HistoryHelper(context);
        helper.getWritableDatabase().delete("play_history", null, null);
        helper.close();
    }

    /**
     * The played songs that are still in the media store, most recent first, with the columns of
     * SongLoader.PROJECTION (for SongLoader.getSongsForCursor).
     */
    public static Cursor getCursor() {
        Context context = MainApplication.getInstance();
        HistoryHelper helper = new HistoryHelper(context);
        Cursor history = helper.getReadableDatabase().query("play_history", new String[]{"song_id"},
                null, null, null, null, "_id DESC", String.valueOf(MAX_SONGS));
        long[] ids = new long[history.getCount()];
        for (int i = 0; history.moveToNext(); i++) {
            ids[i] = history.getLong(0);
        }
        history.close();
        helper.close();
        MatrixCursor cursor = new MatrixCursor(SongLoader.PROJECTION);
        for (Song song : SongLoader.getSongsForIds(context, ids)) {
            cursor.addRow(new Object[]{song.id, song.title, song.artistName, song.albumName, song.duration,
                    song.trackNumber, song.artistId, song.albumId, song.location});
        }
        return cursor;
    }

    /** The app's database "library.db" holding the table play_history. */
    private static class HistoryHelper extends SQLiteOpenHelper {

        HistoryHelper(Context context) {
            super(context, "library.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE play_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, song_id INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
