package com.sylaza.vietmobi.music.library.fragments.folder;

/**
 * One entry of the storage browser (a directory or an audio file). DetailsFragment also uses it
 * to carry the ids to play (ret) and the index of the tapped song in them (current).
 */
public class Folder {
    public String fileName;
    public String filePath;
    public boolean isDir;
    public boolean isMp3;
    public boolean checkboxVisible;
    public boolean selected;
    public int current;
    public long[] ret;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDir(boolean dir) {
        isDir = dir;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        this.checkboxVisible = checkboxVisible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
