package com.sylaza.vietmobi.music.library.dialogs;

import java.io.File;

/**
 * Holder of the storage-directory selection callback that the folder browser implements. No
 * dialog is built: nothing in the app asks the user to pick a storage directory.
 */
public class StorageSelectDialog {

    public interface OnDirSelectListener {
        void onDirSelected(File dir);
    }
}
