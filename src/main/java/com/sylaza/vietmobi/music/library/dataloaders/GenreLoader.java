/*
 * Lists genres and their songs from the media store. getGenres runs one query for the genres and
 * then one count query per genre, so the number of queries grows with the number of genres.
 * getSongForGenre reads one genre's members into Song objects through SongLoader.
 */
package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sylaza.vietmobi.music.library.models.Genre;
import com.sylaza.vietmobi.music.library.models.Song;

import java.util.ArrayList;

/**
 * Reads genres and their member songs (MediaStore.Audio.Genres.Members) from the media store.
 */
public class GenreLoader {

    /** Every genre by name, each with the number of its music songs. */
    public static ArrayList<Genre> getGenres(Context context) {
        ArrayList<Genre> genres = new ArrayList<>();
        // Sorted by name in SQL, so the list needs no sorting afterwards.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "name"}, null, null, "name");
        // A null cursor gives an empty list and no count queries run.
        if (cursor == null) {
            return genres;
        }
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // The count uses the same members uri and MUSIC filter as getSongForGenre, so a
            // genre's count equals the length of its song list while the store is unchanged.
            genres.add(new Genre(id, cursor.getString(1), SongLoader.countMembers(context,
                    MediaStore.Audio.Genres.Members.getContentUri("external", id), SongLoader.MUSIC, SongLoader.MUSIC_ARGS)));
        }
        cursor.close();
        return genres;
    }

    /** The genre's music songs, by title. */
    public static ArrayList<Song> getSongForGenre(Context context, long genreId) {
        // The members rows are read with SongLoader.PROJECTION, so getSongsForCursor can read them
        // by position.
        return SongLoader.getSongsForCursor(context.getContentResolver().query(
                MediaStore.Audio.Genres.Members.getContentUri("external", genreId), SongLoader.PROJECTION,
                SongLoader.MUSIC, SongLoader.MUSIC_ARGS, "title_key"));
    }
}
