package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;

import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.models.Song;

import java.util.List;

/**
 * Reads the songs of the play queue, in queue order.
 */
public class QueueLoader {

    public static List<Song> getQueueSongs(Context context) {
        return SongLoader.getSongsForIds(context, MusicPlayer.getQueue());
    }
}
