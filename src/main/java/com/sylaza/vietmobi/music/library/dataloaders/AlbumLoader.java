/*
 * Turns media-store album rows into Album objects. Each public lookup builds a selection and
 * passes it to query, which always reads the external albums table sorted by album_key.
 * getAlbumsForCursor then reads rows by column position, up to a limit, and closes the cursor.
 * Nothing is kept between calls; each call opens and closes its own cursor.
 */
package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sylaza.vietmobi.music.library.models.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads albums from the media store.
 */
public class AlbumLoader {

    /**
     * Order matters: getAlbumsForCursor reads index 0 as the id through index 5 as the year, so
     * moving or inserting a column changes what each Album field receives.
     */
    private static final String[] PROJECTION = {"_id", "album", "artist", "artist_id", "numsongs", "minyear"};

    /** At most limit albums whose name contains the query, by name. */
    public static List<Album> getAlbums(Context context, String query, int limit) {
        // The text is wrapped in % on both sides, so "rock" matches "Hard Rock Hits", and an empty
        // query becomes "%%", which matches every album.
        return getAlbumsForCursor(query(context, "album LIKE ?", new String[]{"%" + query + "%"}), limit);
    }

    /** Every album, by name. */
    public static ArrayList<Album> getAllAlbums(Context context) {
        // With Integer.MAX_VALUE the size check never ends the loop, so every row is read.
        return getAlbumsForCursor(query(context, null, null), Integer.MAX_VALUE);
    }

    /** The album with that id, or null. */
    public static Album getAlbum(Context context, long id) {
        // A limit of 1 stops reading after the first row.
        List<Album> albums = getAlbumsForCursor(query(context, "_id = ?", new String[]{String.valueOf(id)}), 1);
        return albums.isEmpty() ? null : albums.get(0);
    }

    /**
     * The limit is checked before moveToNext, so a limit of 0 reads no row. The cursor is closed
     * even when the loop stops early.
     */
    private static ArrayList<Album> getAlbumsForCursor(Cursor cursor, int limit) {
        ArrayList<Album> albums = new ArrayList<>();
        if (cursor == null) {
            return albums;
        }
        while (albums.size() < limit && cursor.moveToNext()) {
            albums.add(new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                    cursor.getInt(4), cursor.getInt(5)));
        }
        cursor.close();
        return albums;
    }

    private static Cursor query(Context context, String selection, String[] selectionArgs) {
        return context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, selectionArgs, "album_key");
    }
}
