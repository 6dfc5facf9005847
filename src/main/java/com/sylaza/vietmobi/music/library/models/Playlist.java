package com.sylaza.vietmobi.music.library.models;

/**
 * One playlist of the media store with the number of its member songs.
 */
public class Playlist {
    public long id;
    public String name;
    public int songCount;

    public Playlist(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }
}
