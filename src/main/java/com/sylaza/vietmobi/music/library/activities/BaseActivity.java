package com.sylaza.vietmobi.music.library.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sylaza.vietmobi.music.library.listeners.MusicStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hands player changes to the fragments registered with it. The player reaches every
 * live activity through the static notifyMetaChanged / notifyPlaylistChanged.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Activities between onCreate and onDestroy, in creation order. Only touched on the main
     * thread.
     */
    private static final List<BaseActivity> sLiveActivities = new ArrayList<>();

    private final List<MusicStateListener> mMusicStateListener = new ArrayList<>();

    /**
     * Whether Google Play services (casting) can be used. This build runs without them, so it is
     * always false.
     */
    protected boolean playServicesAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLiveActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        sLiveActivities.remove(this);
        mMusicStateListener.clear();
        super.onDestroy();
    }

    /**
     * Calls onMetaChanged() on every live activity. Must be called on the main thread.
     */
    public static void notifyMetaChanged() {
        for (BaseActivity activity : new ArrayList<>(sLiveActivities)) {
            activity.onMetaChanged();
        }
    }

    /**
     * Calls onPlaylistChanged() on every live activity. Must be called on the main thread.
     */
    public static void notifyPlaylistChanged() {
        for (BaseActivity activity : new ArrayList<>(sLiveActivities)) {
            activity.onPlaylistChanged();
        }
    }

    /**
     * Registers a listener; one already registered is not added twice.
     */
    public void setMusicStateListenerListener(MusicStateListener listener) {
        if (listener != null && !mMusicStateListener.contains(listener)) {
            mMusicStateListener.add(listener);
        }
    }

    public void removeMusicStateListenerListener(MusicStateListener listener) {
        mMusicStateListener.remove(listener);
    }

    /**
     * Hands the track change to every registered listener.
     */
    public void onMetaChanged() {
        for (MusicStateListener listener : new ArrayList<>(mMusicStateListener)) {
            listener.onMetaChanged();
        }
    }

    /**
     * Hands the queue/playlist change to every registered listener.
     */
    public void onPlaylistChanged() {
        for (MusicStateListener listener : new ArrayList<>(mMusicStateListener)) {
            listener.onPlaylistChanged();
        }
    }

    /**
     * Asks every registered listener to reload.
     */
    public void restartLoader() {
        for (MusicStateListener listener : new ArrayList<>(mMusicStateListener)) {
            listener.restartLoader();
        }
    }

    /**
     * Hook for activities that show a cast mini controller; nothing to show here.
     */
    public void showCastMiniController() {
    }

    /**
     * Hook for activities that show a cast mini controller; nothing to hide here.
     */
    public void hideCastMiniController() {
    }
}
