package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sylaza.vietmobi.music.library.models.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the user's playlists in the media store.
 */
public class PlaylistLoader {

    /** Id of the built-in "Recently played" list (the play history of TopTracksLoader). */
    public static final long RECENTLY_PLAYED_ID = -1;

    /**
     * Every playlist by name; with defaultIncluded, "Recently played" comes first.
     */
    public static List<Playlist> getPlaylists(Context context, boolean defaultIncluded) {
        List<Playlist> playlists = new ArrayList<>();
        if (defaultIncluded) {
            Cursor recent = TopTracksLoader.getCursor();
            playlists.add(new Playlist(RECENTLY_PLAYED_ID, "Recently played", recent.getCount()));
            recent.close();
        }
        playlists.addAll(query(context, null, null, Integer.MAX_VALUE));
        return playlists;
    }

    /** At most limit playlists whose name contains the query. */
    public static List<Playlist> searchPlaylists(Context context, String query, int limit) {
        return query(context, "name LIKE ?", new String[]{"%" + query + "%"}, limit);
    }

    /** Deletes the playlist and its members. */
    public static void deletePlaylists(Context context, long playlistId) {
        context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "_id = ?",
                new String[]{String.valueOf(playlistId)});
    }

    private static List<Playlist> query(Context context, String selection, String[] selectionArgs, int limit) {
        List<Playlist> playlists = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "name"}, selection, selectionArgs, "name");
        if (cursor == null) {
            return playlists;
        }
        while (playlists.size() < limit && cursor.moveToNext()) {
            long id = cursor.getLong(0);
            playlists.add(new Playlist(id, cursor.getString(1), SongLoader.countMembers(context,
                    MediaStore.Audio.Playlists.Members.getContentUri("external", id), null, null)));
        }
        cursor.close();
        return playlists;
    }
}
