package com.sylaza.vietmobi.music.library.dataloaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sylaza.vietmobi.MainApplication;
import com.sylaza.vietmobi.music.library.activities.folder.MusicFolder;
import com.sylaza.vietmobi.music.library.models.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the media store's songs by the folder that holds them.
 */
public class FolderLoader {

    /**
     * The folders that directly hold music, by path, each with its song count ("1 song",
     * "4 songs") as content.
     */
    public static ArrayList<MusicFolder> getAllMusicFolders(Context context) {
        Map<String, Integer> counts = new TreeMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, SongLoader.MUSIC, SongLoader.MUSIC_ARGS, "_data");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String parent = new File(cursor.getString(0)).getParent();
                if (parent != null) {
                    counts.put(parent, counts.containsKey(parent) ? counts.get(parent) + 1 : 1);
                }
            }
            cursor.close();
        }
        ArrayList<MusicFolder> folders = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            int count = entry.getValue();
            folders.add(new MusicFolder(new File(entry.getKey()).getName(),
                    count + (count == 1 ? " song" : " songs"), entry.getKey()));
        }
        return folders;
    }

    /**
     * The music directly in the folder at path (not in its sub-folders), by file path.
     */
    public static ArrayList<Song> getSongsByFolder(String path) {
        // LIKE wildcards in the path itself are escaped, so they match only themselves.
        String prefix = path.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "/";
        return SongLoader.getSongsForCursor(SongLoader.query(MainApplication.getInstance(),
                SongLoader.MUSIC + " AND _data LIKE ? ESCAPE '\\' AND _data NOT LIKE ? ESCAPE '\\'",
                SongLoader.args(SongLoader.MUSIC_ARGS, prefix + "%", prefix + "%/%"), "_data"));
    }

    /**
     * The media store's size of the file at path as text: "512 B", "40.0 KB", "3.2 MB"; "0 B" when
     * the file is not in the media store.
     */
    public static String getFileSize(String path) {
        long size = 0;
        Cursor cursor = MainApplication.getInstance().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_size"}, "_data = ?",
                new String[]{path}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                size = cursor.getLong(0);
            }
            cursor.close();
        }
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
