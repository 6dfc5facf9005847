/*
 * Stand-in for the phone's media store: the system ContentProvider behind MediaStore.Audio
 * (authority "media"), for tests and the start under Robolectric, which has no media store.
 *
 * It keeps songs, albums, artists, genres and playlists with their members in an in-memory SQLite
 * database and answers each query with the caller's projection, selection, selectionArgs and sort
 * order, under MediaStore's column names (_id, title, title_key, artist, artist_id, artist_key,
 * album, album_id, album_key, duration, track, year, _data, _display_name, _size, is_music,
 * date_added, genre, genre_id, numsongs, minyear, maxyear, number_of_albums, number_of_tracks,
 * name, audio_id, playlist_id, play_order). Uris (content://media/...):
 *   external/audio/media[/#]                      songs (query, delete)
 *   external/audio/albums[/#], external/audio/artists[/#]   (query; made from the songs)
 *   external/audio/genres[/#], external/audio/genres/#/members   (query)
 *   external/audio/playlists[/#]                  (query, insert, delete)
 *   external/audio/playlists/#/members            (query, insert, delete)
 *   external/audio/albumart/#                     no album art: query gives null, openFile throws
 * Deleting songs or playlists also drops their playlist memberships; albums, artists and genres
 * without songs disappear. It also tells Robolectric's ShadowMediaPlayer each song's duration, for
 * its file path and for its content uri, so the player can open either.
 *
 * Song list format (stubs/songs.txt), one song per line, blank lines and lines starting with '#'
 * skipped:
 *   path|title|artist|album|genre|year|duration_ms|track
 * e.g. /storage/emulated/0/Music/Rain.mp3|Rain|Blue Harbor|Tides|Pop|2019|215000|3
 * An empty artist or album becomes "<unknown>", an empty genre none, an empty number 0. _size is the
 * file's length when the path exists on this machine, else the size of a 128 kbit/s file of that
 * duration.
 *
 * Use: MediaStoreProvider.install(new File("stubs/songs.txt")) or install("line", "line", ...) at
 * the start of each test (Robolectric drops providers between tests).
 */
package com.sylaza.vietmobi.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    private static final int AUDIO = 1, AUDIO_ID = 2, ALBUMS = 3, ALBUM_ID = 4, ARTISTS = 5, ARTIST_ID = 6,
            GENRES = 7, GENRE_ID = 8, GENRE_MEMBERS = 9, PLAYLISTS = 10, PLAYLIST_ID = 11, PLAYLIST_MEMBERS = 12;

    /** Per uri code: {table or view to read, column matched by the uri's id (path segment 3) or null}. */
    private static final String[][] READ = new String[13][];
    /** Per uri code: the table written by delete, with the same id column. */
    private static final String[][] WRITE = new String[13][];
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/audio/media", AUDIO);
        MATCHER.addURI("media", "external/audio/media/#", AUDIO_ID);
        MATCHER.addURI("media", "external/audio/albums", ALBUMS);
        MATCHER.addURI("media", "external/audio/albums/#", ALBUM_ID);
        MATCHER.addURI("media", "external/audio/artists", ARTISTS);
        MATCHER.addURI("media", "external/audio/artists/#", ARTIST_ID);
        MATCHER.addURI("media", "external/audio/genres", GENRES);
        MATCHER.addURI("media", "external/audio/genres/#", GENRE_ID);
        MATCHER.addURI("media", "external/audio/genres/#/members", GENRE_MEMBERS);
        MATCHER.addURI("media", "external/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "external/audio/playlists/#", PLAYLIST_ID);
        MATCHER.addURI("media", "external/audio/playlists/#/members", PLAYLIST_MEMBERS);
        READ[AUDIO] = new String[]{"audio_view", null};
        READ[AUDIO_ID] = new String[]{"audio_view", "_id"};
        READ[ALBUMS] = new String[]{"album_view", null};
        READ[ALBUM_ID] = new String[]{"album_view", "_id"};
        READ[ARTISTS] = new String[]{"artist_view", null};
        READ[ARTIST_ID] = new String[]{"artist_view", "_id"};
        READ[GENRES] = new String[]{"genre_view", null};
        READ[GENRE_ID] = new String[]{"genre_view", "_id"};
        READ[GENRE_MEMBERS] = new String[]{"genre_members_view", "genre_id"};
        READ[PLAYLISTS] = new String[]{"playlists", null};
        READ[PLAYLIST_ID] = new String[]{"playlists", "_id"};
        READ[PLAYLIST_MEMBERS] = new String[]{"playlist_members_view", "playlist_id"};
        WRITE[AUDIO] = new String[]{"audio", null};
        WRITE[AUDIO_ID] = new String[]{"audio", "_id"};
        WRITE[PLAYLISTS] = new String[]{"playlists", null};
        WRITE[PLAYLIST_ID] = new String[]{"playlists", "_id"};
        WRITE[PLAYLIST_MEMBERS] = new String[]{"playlist_members", "playlist_id"};
    }

    /** The song columns every song view shows besides _id. */
    private static final String[] SONG_COLUMNS = {"_data", "_display_name", "_size", "title", "title_key",
            "artist_id", "artist", "artist_key", "album_id", "album", "album_key", "genre_id", "genre", "duration",
            "track", "year", "is_music", "date_added"};

    private SQLiteDatabase db;

    /** Registers the provider for authority "media" and fills it from the song list file. */
    public static void install(File songList) {
        try {
            install(Files.readAllLines(songList.toPath(), StandardCharsets.UTF_8).toArray(new String[0]));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Registers the provider for authority "media" and fills it from song lines (format above). */
    public static void install(String... lines) {
        MediaStoreProvider provider = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            if (f.length != 8) {
                throw new IllegalArgumentException("Not path|title|artist|album|genre|year|duration_ms|track: " + line);
            }
            ContentValues song = new ContentValues();
            song.put("_data", f[0].trim());
            song.put("title", f[1].trim());
            song.put("artist", f[2].trim());
            song.put("album", f[3].trim());
            song.put("genre", f[4].trim());
            song.put("year", number(f[5]));
            song.put("duration", number(f[6]));
            song.put("track", number(f[7]));
            provider.addSong(song);
        }
    }

    private static int number(String text) {
        return text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE artists (_id INTEGER PRIMARY KEY, artist TEXT, artist_key TEXT)");
        db.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT, album_key TEXT, artist_id INTEGER)");
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " title TEXT, title_key TEXT, artist_id INTEGER, album_id INTEGER, genre_id INTEGER,"
                + " duration INTEGER, track INTEGER, year INTEGER, is_music INTEGER DEFAULT 1, date_added INTEGER)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER,"
                + " play_order INTEGER)");
        db.execSQL("CREATE VIEW audio_view AS SELECT audio._id AS _id, _data, _display_name, _size, title, title_key,"
                + " audio.artist_id AS artist_id, artist, artist_key, album_id, album, album_key, genre_id,"
                + " genres.name AS genre, duration, track, year, is_music, date_added FROM audio"
                + " LEFT JOIN artists ON artists._id = audio.artist_id LEFT JOIN albums ON albums._id = audio.album_id"
                + " LEFT JOIN genres ON genres._id = audio.genre_id");
        db.execSQL("CREATE VIEW album_view AS SELECT albums._id AS _id, album, album_key, albums.artist_id AS artist_id,"
                + " artist, artist_key, COUNT(audio._id) AS numsongs, MIN(year) AS minyear, MAX(year) AS maxyear,"
                + " NULL AS album_art FROM albums JOIN audio ON audio.album_id = albums._id"
                + " LEFT JOIN artists ON artists._id = albums.artist_id WHERE is_music = 1 GROUP BY albums._id");
        db.execSQL("CREATE VIEW artist_view AS SELECT artists._id AS _id, artist, artist_key,"
                + " COUNT(DISTINCT audio.album_id) AS number_of_albums, COUNT(audio._id) AS number_of_tracks"
                + " FROM artists JOIN audio ON audio.artist_id = artists._id WHERE is_music = 1 GROUP BY artists._id");
        db.execSQL("CREATE VIEW genre_view AS SELECT _id, name FROM genres"
                + " WHERE EXISTS (SELECT 1 FROM audio WHERE audio.genre_id = genres._id)");
        db.execSQL("CREATE VIEW genre_members_view AS SELECT " + songColumns("a") + ", a._id AS _id, a._id AS audio_id"
                + " FROM audio_view a WHERE genre_id IS NOT NULL");
        db.execSQL("CREATE VIEW playlist_members_view AS SELECT " + songColumns("a") + ", m._id AS _id,"
                + " m.audio_id AS audio_id, m.playlist_id AS playlist_id, m.play_order AS play_order"
                + " FROM playlist_members m JOIN audio_view a ON a._id = m.audio_id");
        return true;
    }

    /** "a._data AS _data, a.title AS title, ..." */
    private static String songColumns(String alias) {
        StringBuilder builder = new StringBuilder();
        for (String column : SONG_COLUMNS) {
            builder.append(builder.length() == 0 ? "" : ", ").append(alias).append('.').append(column)
                    .append(" AS ").append(column);
        }
        return builder.toString();
    }

    /**
     * Adds one song from _data, title, artist, album, genre, year, duration, track, making its
     * artist, album and genre rows as needed.
     */
    private void addSong(ContentValues song) {
        String path = song.getAsString("_data");
        String title = song.getAsString("title");
        String artist = textOr(song.getAsString("artist"), "<unknown>");
        String album = textOr(song.getAsString("album"), "<unknown>");
        String genre = song.getAsString("genre");
        int duration = song.getAsInteger("duration");
        File file = new File(path);

        ContentValues row = new ContentValues();
        row.put("_data", path);
        row.put("_display_name", file.getName());
        row.put("_size", file.isFile() ? file.length() : duration * 16L);
        row.put("title", title);
        row.put("title_key", key(title));
        long artistId = findOrInsert("artists", "artist", artist, "artist_key", null);
        row.put("artist_id", artistId);
        row.put("album_id", findOrInsert("albums", "album", album, "album_key", artistId));
        if (genre != null && !genre.isEmpty()) {
            row.put("genre_id", findOrInsert("genres", "name", genre, null, null));
        }
        row.put("duration", duration);
        row.put("track", song.getAsInteger("track"));
        row.put("year", song.getAsInteger("year"));
        row.put("date_added", System.currentTimeMillis() / 1000);
        long id = db.insert("audio", null, row);

        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getContext(),
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)), info);
    }

    private static String textOr(String text, String empty) {
        return text == null || text.trim().isEmpty() ? empty : text;
    }

    /** The sort key MediaStore keeps beside a name; here simply the lower-case name. */
    private static String key(String name) {
        return name == null ? null : name.toLowerCase(Locale.ROOT);
    }

    /** The _id of the row of table whose column is value (and whose artist_id is artistId, if given). */
    private long findOrInsert(String table, String column, String value, String keyColumn, Long artistId) {
        String selection = column + " = ?" + (artistId == null ? "" : " AND artist_id = ?");
        String[] args = artistId == null ? new String[]{value} : new String[]{value, String.valueOf(artistId)};
        Cursor cursor = db.query(table, new String[]{"_id"}, selection, args, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        ContentValues row = new ContentValues();
        row.put(column, value);
        if (keyColumn != null) {
            row.put(keyColumn, key(value));
        }
        if (artistId != null) {
            row.put("artist_id", artistId);
        }
        return db.insert(table, null, row);
    }

    /** The caller's selection limited to the uri's id when the uri names one. */
    private static String where(String idColumn, String selection) {
        if (idColumn == null) {
            return selection;
        }
        return idColumn + " = ?" + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
    }

    private static String[] whereArgs(Uri uri, String idColumn, String[] selectionArgs) {
        if (idColumn == null) {
            return selectionArgs;
        }
        String[] args = {uri.getPathSegments().get(3)};
        return selectionArgs == null ? args : DatabaseUtils.appendSelectionArgs(args, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] read = READ[Math.max(MATCHER.match(uri), 0)];
        if (read == null) {
            return null;
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(read[0]);
        Cursor cursor = builder.query(db, projection, where(read[1], selection), whereArgs(uri, read[1], selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        long id;
        if (match == PLAYLISTS) {
            id = db.insert("playlists", null, values);
        } else if (match == PLAYLIST_MEMBERS) {
            ContentValues row = new ContentValues(values);
            row.put("playlist_id", uri.getPathSegments().get(3));
            id = db.insert("playlist_members", null, row);
        } else {
            throw new UnsupportedOperationException("insert " + uri);
        }
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] write = WRITE[Math.max(MATCHER.match(uri), 0)];
        if (write == null) {
            throw new UnsupportedOperationException("delete " + uri);
        }
        int count = db.delete(write[0], where(write[1], selection), whereArgs(uri, write[1], selectionArgs));
        db.execSQL("DELETE FROM playlist_members WHERE audio_id NOT IN (SELECT _id FROM audio)"
                + " OR playlist_id NOT IN (SELECT _id FROM playlists)");
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    /** There is no album art (nor any other file) to open. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        throw new FileNotFoundException("No file for " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
