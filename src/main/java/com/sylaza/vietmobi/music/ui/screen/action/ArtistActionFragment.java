package com.sylaza.vietmobi.music.ui.screen.action;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.fragments.ArtistDetailFragment;

/**
 * The songs of one artist, titled with the artist name, opened in the activity's container by a
 * song pop-up's "Go to artist".
 */
public class ArtistActionFragment extends ArtistDetailFragment {

    public static ArtistActionFragment newInstance(long artistId, boolean useTransition, String transitionName) {
        ArtistActionFragment fragment = new ArtistActionFragment();
        fragment.setArguments(ArtistDetailFragment.newInstance(artistId, useTransition, transitionName).getArguments());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist_music;
    }
}
