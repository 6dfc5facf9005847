/*
 * Creates a playlist from a typed name. newInstance stores the song ids in the arguments bundle,
 * and onCreateDialog reads them back when it builds the dialog. On confirm, the input callback
 * creates the playlist through MusicMp3Utils, then either hands the songs to
 * MusicPlayer.addToPlaylist or shows a "created" toast. It then posts a sticky UpdatePlayListModel
 * event, which a subscriber that registers later still receives.
 */
package com.sylaza.vietmobi.music.library.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.data.model.UpdatePlayListModel;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for a name, creates a playlist with it and adds the songs passed in the "songs" argument.
 */
public class CreatePlaylistDialog extends DialogFragment {

    /**
     * The framework re-creates the fragment through this empty constructor; only the arguments
     * bundle is restored, so the songs must travel there and not in fields.
     */
    public CreatePlaylistDialog() {
    }

    /**
     * @param songIds the songs to put in the new playlist (may be empty)
     */
    public static CreatePlaylistDialog newInstance(long[] songIds) {
        // Created with no arguments, the fragment finds no songs and makes an empty playlist.
        CreatePlaylistDialog dialog = new CreatePlaylistDialog();
        Bundle args = new Bundle();
        args.putLongArray("songs", songIds);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        // This is null when there are no arguments or no "songs" key; the callback treats null
        // like an empty array.
        final long[] songs = getArguments() != null ? getArguments().getLongArray("songs") : null;
        // The OK button stays disabled while the name is empty.
        return new MaterialDialog.Builder(context)
                .title(R.string.screens_create_playlist)
                .positiveText(R.string.screens_create)
                .negativeText(R.string.screens_cancel)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input(context.getString(R.string.screens_playlist_name), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Outer spaces are removed, so " Road trip " is saved as "Road trip".
                        String name = input.toString().trim();
                        long playlistId = MusicMp3Utils.createPlaylist(context, name);
                        // -1 means the playlist was not made. Returning here skips adding songs
                        // and posting the update event.
                        if (playlistId == -1) {
                            Toast.makeText(context, R.string.screens_playlist_not_created, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The "created" toast appears only when there is nothing to add.
                        if (songs != null && songs.length > 0) {
                            MusicPlayer.addToPlaylist(context, songs, playlistId);
                        } else {
                            Toast.makeText(context, context.getString(R.string.screens_playlist_created, name), Toast.LENGTH_SHORT).show();
                        }
                        // Same event as AddPlaylistDialog, so playlist screens reload.
                        EventBus.getDefault().postSticky(new UpdatePlayListModel());
                    }
                })
                .build();
    }
}
