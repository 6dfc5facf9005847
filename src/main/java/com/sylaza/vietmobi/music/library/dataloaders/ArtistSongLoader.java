package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;

import com.sylaza.vietmobi.music.library.models.Song;

import java.util.List;

/**
 * Reads the songs of one artist, album by album in track order.
 */
public class ArtistSongLoader {

    public static List<Song> getSongsForArtist(Context context, long artistId) {
        return SongLoader.getSongsForCursor(SongLoader.query(context, SongLoader.MUSIC + " AND artist_id = ?",
                SongLoader.args(SongLoader.MUSIC_ARGS, String.valueOf(artistId)), "album_key, track, title_key"));
    }
}
