package com.sylaza.vietmobi.music.library.fragments;

import android.content.Intent;

import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;

/**
 * Playlists screen of the "navigate_playlist" action: the playlist tab's list, but a tap opens the
 * playlist's screen under a toolbar that carries its options menu. Back returns to the library.
 */
public class PlaylistFragment extends PlayListNewsFragment {

    @Override
    protected void onPlaylistClick(Playlist playlist) {
        NavigationUtils.navigateToPlaylistDetail(getActivity(), playlist.id == PlaylistLoader.RECENTLY_PLAYED_ID
                ? "navigate_playlist_recent" : "navigate_playlist", 0, playlist.name, 0, playlist.id, null);
    }

    /**
     * Back from the playlist screen (MainActivity hands its result on): a playlist may be gone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadPlaylists();
    }

    /**
     * Closes an open search; with none open, returns to the library.
     */
    @Override
    public void onBackPressed() {
        if (isExitApp() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initMainFragment();
        } else {
            super.onBackPressed();
        }
    }
}
