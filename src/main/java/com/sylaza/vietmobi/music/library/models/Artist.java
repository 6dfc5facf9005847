/*
 * Holds one media-store artist and lets it pass through a Parcel: writeToParcel writes id, name,
 * albumCount and songCount in that order, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.sylaza.vietmobi.music.library.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One artist of the media store with its album and song counts.
 */
public class Artist implements Parcelable {
    public long id;
    public String name;
    public int albumCount, songCount;

    public Artist(long id, String name, int albumCount, int songCount) {
        this.id = id;
        this.name = name;
        this.albumCount = albumCount;
        this.songCount = songCount;
    }

    /**
     * Arguments are evaluated left to right, so the reads match the write order; changing one
     * order without the other mixes up the fields.
     */
    protected Artist(Parcel in) {
        this(in.readLong(), in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(albumCount);
        dest.writeInt(songCount);
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
}
