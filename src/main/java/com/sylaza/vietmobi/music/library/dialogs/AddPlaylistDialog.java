/*
 * Lets the user add one or more songs to a playlist, with the song ids carried in the fragment
 * arguments under the "songs" key. The factories store the ids. onCreateDialog loads the playlists
 * and lists a create entry followed by each playlist name. Picking the create entry opens
 * CreatePlaylistDialog with the same ids. Picking a playlist writes the songs into it, posts a
 * sticky UpdatePlayListModel event and dismisses the dialog.
 */
package com.sylaza.vietmobi.music.library.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylaza.vietmobi.music.data.model.UpdatePlayListModel;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPlaylistDialog extends DialogFragment {
    public AddPlaylistDialog() {
    }

    /**
     * @param song The song to add to the play-list
     * @return The {@link AddPlaylistDialog} to show
     */
    public static AddPlaylistDialog newInstance(Song song) {
        // Wraps the single id in a one-element array so both factories share the same argument
        // layout.
        return newInstance(new long[] {song.id});
    }

    /**
     * @param songIds The songs to add to the play-list
     * @return The {@link AddPlaylistDialog} to show
     */
    public static AddPlaylistDialog newInstance(long[] songIds) {
        AddPlaylistDialog dialog = new AddPlaylistDialog();
        Bundle args = new Bundle();
        // This key must match the one read back in the selection callback.
        args.putLongArray("songs", songIds);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Playlist> playlists = PlaylistLoader.getPlaylists(getActivity(), false);

        // One extra slot, because position 0 is the create entry and playlist k sits at position
        // k+1; two playlists give three items.
        CharSequence[] items = new CharSequence[playlists.size() + 1];
        items[0] = "Create new playlist";
        for (int i = 0; i < playlists.size(); i++) {
            items[i + 1] = playlists.get(i).name;
        }

        return new MaterialDialog.Builder(getActivity())
                .title("Add to playlist")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        if (getArguments() != null) {
                            final long[] songs = getArguments().getLongArray("songs");
                            // Index 0 hands the ids to CreatePlaylistDialog and returns early, so
                            // no event is posted and this dialog is not dismissed here.
                            if (i == 0 && getActivity() != null) {
                                CreatePlaylistDialog.newInstance(songs)
                                        .show(getActivity().getSupportFragmentManager(), "CREATE_PLAYLIST");
                                return;
                            }
                            if (getActivity() != null && songs != null) {
                                // Subtracting one undoes the create entry's offset, so picking
                                // item 2 targets playlists.get(1); the first song id is removed
                                // from that playlist before every id is added.
                                MusicMp3Utils.removeFromPlaylist(getActivity(), songs[0],
                                        playlists.get(i - 1).id);
                                MusicPlayer.addToPlaylist(getActivity(), songs, playlists.get(i - 1).id);

                            }

                            // A sticky post is kept by EventBus, so a subscriber that registers
                            // later still receives this latest update.
                            EventBus.getDefault().postSticky(new UpdatePlayListModel());

                            materialDialog.dismiss();
                        }

                    }
                })
                .build();
    }
}
