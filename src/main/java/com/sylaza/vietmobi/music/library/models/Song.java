package com.sylaza.vietmobi.music.library.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio row of the media store. duration is in milliseconds; location is the file path.
 * The no-arg song has id -1, which the folder list reads as "not in the media store".
 */
public class Song implements Parcelable {
    public long id, albumId, artistId;
    public String title, artistName, albumName, location;
    public int duration;
    public int trackNumber;

    public Song() {
        this(-1, -1, -1, "", "", "", 0, 0, "");
    }

    public Song(long id, long albumId, long artistId, String title, String artistName, String albumName,
                int duration, int trackNumber, String location) {
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.location = location;
    }

    protected Song(Parcel in) {
        this(in.readLong(), in.readLong(), in.readLong(), in.readString(), in.readString(), in.readString(),
                in.readInt(), in.readInt(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(albumId);
        dest.writeLong(artistId);
        dest.writeString(title);
        dest.writeString(artistName);
        dest.writeString(albumName);
        dest.writeInt(duration);
        dest.writeInt(trackNumber);
        dest.writeString(location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
