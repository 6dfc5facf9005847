package com.sylaza.vietmobi.music.library.utilitys;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.sylaza.vietmobi.music.library.adapters.BaseSongAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.TopTracksLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Library helpers: time text, album art uris, playlist edits, deleting songs, ringtone, video
 * search and the audio effects panel.
 */
public class MusicMp3Utils {

    /** What a list of song ids handed to the player comes from. */
    public enum IdType {
        NA, Artist, Album, Playlist, Folder
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * "m:ss" below an hour ("3:07"), "h:mm:ss" from an hour on ("1:02:05").
     */
    public static String makeShortTimeString(Context context, long secs) {
        long hours = secs / 3600;
        long mins = secs % 3600 / 60;
        secs = secs % 60;
        return hours == 0 ? String.format(Locale.US, "%d:%02d", mins, secs)
                : String.format(Locale.US, "%d:%02d:%02d", hours, mins, secs);
    }

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /** Takes the song out of the playlist (every entry of it). */
    public static void removeFromPlaylist(Context context, long songId, long playlistId) {
        context.getContentResolver().delete(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                "audio_id = ?", new String[]{String.valueOf(songId)});
    }

    /**
     * Adds an empty playlist with that name; returns its id, or -1 when the name is empty, is
     * already taken, or the media store refuses it.
     */
    public static long createPlaylist(Context context, String name) {
        if (name == null || name.trim().isEmpty()) {
            return -1;
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "name = ?", new String[]{name}, null);
        if (cursor != null) {
            boolean taken = cursor.getCount() > 0;
            cursor.close();
            if (taken) {
                return -1;
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * Clearing any automatic list empties the play history of TopTracksLoader, the only history
     * the app keeps.
     */
    public static void clearLastAdded(Context context) {
        TopTracksLoader.clear(context);
    }

    public static void clearRecent(Context context) {
        TopTracksLoader.clear(context);
    }

    public static void clearTopTracks(Context context) {
        TopTracksLoader.clear(context);
    }

    /**
     * Asks before deleting; on "Delete" removes the files and their media store rows, then the row
     * at position from the adapter (BaseSongAdapter lists drop the song themselves; other adapters
     * are expected to have dropped it already).
     */
    public static void showDeleteDialog(final Context context, String title, final long[] ids,
                                        final RecyclerView.Adapter adapter, final int position) {
        new AlertDialog.Builder(context)
                .setTitle("Delete song?")
                .setMessage("Are you sure you want to delete " + title + " ?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTracks(context, ids);
                        if (adapter instanceof BaseSongAdapter) {
                            ((BaseSongAdapter) adapter).removeSongAt(position);
                        }
                        adapter.notifyItemRemoved(position);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private static void deleteTracks(Context context, long[] ids) {
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        String selection = "_id IN (" + SongLoader.placeholders(ids.length) + ")";
        List<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, selection, args, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        int deleted = context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, args);
        for (String path : paths) {
            new File(path).delete();
        }
        Toast.makeText(context, "Deleted " + deleted + (deleted == 1 ? " song" : " songs"), Toast.LENGTH_SHORT).show();
    }

    /** Makes the song the phone's default ringtone. */
    public static void setRingtone(Context context, long songId) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songId);
        try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
            Toast.makeText(context, "Ringtone set", Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(context, "Allow the app to modify system settings to set a ringtone", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Searches "title artist" in the YouTube app, or as a web search when it is not installed.
     */
    public static void openSearchMusicVideo(Context context, String title, String artist) {
        String query = title + " " + artist;
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setPackage("com.google.android.youtube");
        intent.putExtra(SearchManager.QUERY, query);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, query);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can search videos", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the system's audio effects (equalizer) panel for music. */
    public static Intent createEffectsIntent() {
        Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        return intent;
    }

    public static boolean hasEffectsPanel(Activity activity) {
        return activity.getPackageManager().resolveActivity(createEffectsIntent(),
                PackageManager.MATCH_DEFAULT_ONLY) != null;
    }
}
