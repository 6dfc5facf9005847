package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;
import android.provider.MediaStore;

import com.sylaza.vietmobi.music.library.models.Song;

import java.util.List;

/**
 * Reads the songs of one playlist (MediaStore.Audio.Playlists.Members) in play order.
 */
public class PlaylistSongLoader {

    public static List<Song> getSongsInPlaylist(Context context, long playlistId) {
        // A member row's _id is the membership; the song id is audio_id.
        String[] projection = SongLoader.PROJECTION.clone();
        projection[0] = "audio_id";
        return SongLoader.getSongsForCursor(context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), projection,
                SongLoader.MUSIC, SongLoader.MUSIC_ARGS, "play_order"));
    }
}
