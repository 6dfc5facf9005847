package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;

import com.sylaza.vietmobi.music.library.models.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the songs of one album, in track order.
 */
public class AlbumSongLoader {

    /** The album's songs. */
    public static ArrayList<Song> getSongsForAlbum(Context context, long albumId) {
        return SongLoader.getSongsForCursor(SongLoader.query(context, SongLoader.MUSIC + " AND album_id = ?",
                SongLoader.args(SongLoader.MUSIC_ARGS, String.valueOf(albumId)), "track, title_key"));
    }

    /** At most limit songs of the album whose title contains the query. */
    public static List<Song> searchSongsForAlbums(Context context, String query, int limit, long albumId) {
        List<Song> songs = SongLoader.getSongsForCursor(SongLoader.query(context,
                SongLoader.MUSIC + " AND album_id = ? AND title LIKE ?",
                SongLoader.args(SongLoader.MUSIC_ARGS, String.valueOf(albumId), "%" + query + "%"),
                "track, title_key"));
        return songs.size() > limit ? new ArrayList<>(songs.subList(0, limit)) : songs;
    }
}
