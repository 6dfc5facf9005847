package com.sylaza.vietmobi.music.library.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One genre of the media store with the number of its member songs.
 */
public class Genre implements Parcelable {
    public long genreId;
    public String genreName;
    public int songCount;

    public Genre(long genreId, String genreName, int songCount) {
        this.genreId = genreId;
        this.genreName = genreName;
        this.songCount = songCount;
    }

    protected Genre(Parcel in) {
        this(in.readLong(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(genreId);
        dest.writeString(genreName);
        dest.writeInt(songCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
