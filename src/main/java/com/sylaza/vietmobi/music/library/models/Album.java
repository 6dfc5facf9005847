package com.sylaza.vietmobi.music.library.models;

/**
 * One album of the media store; year is the album's first year, 0 when unknown.
 */
public class Album {
    public long id, artistId;
    public String title, artistName;
    public int songCount, year;

    public Album(long id, String title, String artistName, long artistId, int songCount, int year) {
        this.id = id;
        this.title = title;
        this.artistName = artistName;
        this.artistId = artistId;
        this.songCount = songCount;
        this.year = year;
    }
}
