package com.sylaza.vietmobi.music.library.adapters;

import com.sylaza.vietmobi.music.base.BaseActivity;

/**
 * The songs of one playlist (or of the play history). Rows, row tap (its OnClickItemSongListener)
 * and pop-up are those of {@link SongsListAdapter}; the playlist id is the source named by
 * pop-up plays.
 */
public class PlaylistDetailAdapter extends SongsListAdapter {

    public PlaylistDetailAdapter(BaseActivity context) {
        super(context, true, true);
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    /**
     * Whether the rows are a playlist's songs, so pop-up plays name the playlist as their source.
     */
    public void setPlaylist(boolean isPlaylist) {
        this.isPlaylist = isPlaylist;
    }
}
