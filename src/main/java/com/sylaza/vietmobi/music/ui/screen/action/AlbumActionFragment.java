package com.sylaza.vietmobi.music.ui.screen.action;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.fragments.AlbumDetailFragment;

/**
 * The songs of one album, titled with the album name, opened in the activity's container by a
 * song pop-up's "Go to album".
 */
public class AlbumActionFragment extends AlbumDetailFragment {

    public static AlbumActionFragment newInstance(long albumId, boolean useTransition, String transitionName) {
        AlbumActionFragment fragment = new AlbumActionFragment();
        fragment.setArguments(AlbumDetailFragment.newInstance(albumId, useTransition, transitionName).getArguments());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_action;
    }
}
