package com.sylaza.vietmobi.music.library.adapters;

/**
 * Holds the queue row that is playing; NowPlayingActivity syncs it with MusicPlayer.getQueuePosition().
 */
public class BaseQueueAdapter {
    public static int currentlyPlayingPosition;
}
