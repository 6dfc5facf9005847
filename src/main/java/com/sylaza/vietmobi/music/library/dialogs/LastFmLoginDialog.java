/*
 * Declares an empty dialog fragment with a constant name string for it.
 */
package com.sylaza.vietmobi.music.library.dialogs;

import android.app.DialogFragment;

public class LastFmLoginDialog extends DialogFragment {
    public static final String FRAGMENT_NAME = "LastFMLogin";

    public LastFmLoginDialog() {

    }
}
