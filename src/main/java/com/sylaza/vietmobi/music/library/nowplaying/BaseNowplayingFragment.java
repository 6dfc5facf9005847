package com.sylaza.vietmobi.music.library.nowplaying;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sylaza.vietmobi.music.library.activities.BaseActivity;
import com.sylaza.vietmobi.music.library.listeners.MusicStateListener;

/**
 * A fragment that follows the player: it registers with its BaseActivity while its view exists.
 * Subclasses override the callbacks they need.
 */
public class BaseNowplayingFragment extends Fragment implements MusicStateListener {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).removeMusicStateListenerListener(this);
    }

    @Override
    public void onMetaChanged() {
    }

    @Override
    public void onPlaylistChanged() {
    }

    @Override
    public void restartLoader() {
    }
}
