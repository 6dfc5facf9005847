package com.sylaza.vietmobi.music.library.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;

import java.util.List;

/**
 * Base of the song lists that can start playback of their songs.
 */
public abstract class BaseSongAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Hook for subclasses that keep their own list; the base holds no songs.
     */
    public void updateDataSet(List<Song> list) {
    }

    public abstract void removeSongAt(int i);

    public void playAll(Activity context, long[] list, int position, long sourceId,
                        MusicMp3Utils.IdType sourceType, boolean forceShuffle, Song currentSong,
                        boolean navigateNowPlaying) {
        playAlls(context, list, position, sourceId, sourceType, forceShuffle, currentSong, navigateNowPlaying);
    }

    /**
     * Plays list from position on the main thread (callers may be on a background thread). Without a valid
     * position, e.g. a folder file the media store does not know, currentSong plays from its path. Then
     * opens the now-playing screen when navigateNowPlaying is set.
     */
    public static void playAlls(final Activity context, final long[] list, final int position, final long sourceId,
                                final MusicMp3Utils.IdType sourceType, final boolean forceShuffle,
                                final Song currentSong, final boolean navigateNowPlaying) {
        Runnable play = new Runnable() {
            @Override
            public void run() {
                if (list != null && position >= 0 && position < list.length) {
                    MusicPlayer.playAll(context, list, position, sourceId, sourceType, forceShuffle);
                } else if (currentSong != null) {
                    MusicPlayer.clearQueue();
                    MusicPlayer.openFile(currentSong.location);
                    MusicPlayer.playOrPause();
                }
                if (navigateNowPlaying) NavigationUtils.navigateToNowplaying(context, true);
            }
        };
        MusicPlayer.onMain(play);
    }
}
