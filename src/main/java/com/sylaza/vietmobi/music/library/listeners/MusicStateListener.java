package com.sylaza.vietmobi.music.library.listeners;

/**
 * Told by the host activity when the player changes; registered through
 * BaseActivity.setMusicStateListenerListener.
 */
public interface MusicStateListener {

    /**
     * Asks the listener to reload its data.
     */
    void restartLoader();

    /**
     * The queue or a playlist changed.
     */
    void onPlaylistChanged();

    /**
     * The current track or play state changed.
     */
    void onMetaChanged();
}
