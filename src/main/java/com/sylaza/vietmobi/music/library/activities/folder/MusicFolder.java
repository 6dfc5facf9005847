package com.sylaza.vietmobi.music.library.activities.folder;

/**
 * A folder that holds songs: its name, the song count as text ("3 songs") and its full path.
 */
public class MusicFolder {
    public String displayName;
    public String content;
    public String path;

    public MusicFolder(String displayName, String content, String path) {
        this.displayName = displayName;
        this.content = content;
        this.path = path;
    }
}
