/*
 * Turns media-store artist rows into Artist objects. getAllArtists takes its sort order from the
 * saved preference, and getArtist selects by id with the provider's default order. Both pass
 * through query to getArtistsForCursor, which reads every row by column position and closes the
 * cursor.
 */
package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sylaza.vietmobi.music.library.models.Artist;
import com.sylaza.vietmobi.music.library.utilitys.PreferencesUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads artists from the media store.
 */
public class ArtistLoader {

    /**
     * getArtistsForCursor reads these by index (0 id, 1 name, 2 album count, 3 track count), so
     * the order here must match it.
     */
    private static final String[] PROJECTION = {"_id", "artist", "number_of_albums", "number_of_tracks"};

    /**
     * Every artist in the order chosen in the sort menu (PreferencesUtility's artist sort order).
     */
    public static ArrayList<Artist> getAllArtists(Context context) {
        // The stored preference string is passed straight in as the ORDER BY clause.
        return getArtistsForCursor(query(context, null, null,
                PreferencesUtility.getInstance(context).getArtistSortOrder()));
    }

    /** The artist with that id, or null. */
    public static Artist getArtist(Context context, long id) {
        // Only the first row is used, so a null (default) order is enough.
        List<Artist> artists = getArtistsForCursor(query(context, "_id = ?", new String[]{String.valueOf(id)}, null));
        return artists.isEmpty() ? null : artists.get(0);
    }

    /**
     * Unlike the album reader, this takes no limit and reads every row. A null cursor gives an
     * empty list.
     */
    private static ArrayList<Artist> getArtistsForCursor(Cursor cursor) {
        ArrayList<Artist> artists = new ArrayList<>();
        if (cursor == null) {
            return artists;
        }
        while (cursor.moveToNext()) {
            artists.add(new Artist(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
        }
        cursor.close();
        return artists;
    }

    /**
     * Every artist query goes through here, so the projection always matches what
     * getArtistsForCursor reads.
     */
    private static Cursor query(Context context, String selection, String[] selectionArgs, String sortOrder) {
        return context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, selectionArgs, sortOrder);
    }
}
