/*
 * Playlists are loaded off the main thread by RxJava2 tasks into one PlaylistAdapter. They reload
 * on first data, on pull-to-refresh, on each update event and after a playlist screen is closed.
 * "Recently played" and searches open as child fragments of this one, and text changes and
 * options-menu calls go to whichever child is current. The two EventBus subscribers only receive
 * events between onStart and onStop, because registration spans exactly those two callbacks; a
 * sticky update posted while stopped arrives at the next register.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.data.model.FragmentModel;
import com.sylaza.vietmobi.music.data.model.UpdatePlayListModel;
import com.sylaza.vietmobi.music.databinding.FragmentPlayListNewsBinding;
import com.sylaza.vietmobi.music.library.adapters.PlaylistAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.dialogs.CreatePlaylistDialog;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Playlist tab: "Recently played" and the user's playlists; a tap shows the playlist's songs
 * over the list, the floating button creates a playlist. The list reloads after a playlist
 * changes, and the playlist screen's back arrow closes it.
 */
public class PlayListNewsFragment extends BaseFragment<FragmentPlayListNewsBinding> {

    /**
     * Built once in initView and then reused; updateUI dereferences it with no null check, so it
     * must exist before any load completes.
     */
    private PlaylistAdapter mAdapter;

    public PlayListNewsFragment() {
    }

    public static PlayListNewsFragment newInstance() {
        return new PlayListNewsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_list_news;
    }

    @Override
    public void initView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter = new PlaylistAdapter(getActivity());
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClick(new OnRecyclerViewItemClick<Playlist>() {
            @Override
            public void onItemClick(Playlist playlist, int position) {
                onPlaylistClick(playlist);
            }
        });
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads after a 1500 ms delay, and the spinner is stopped as soon as the load
                // starts rather than when it finishes, because the load itself runs
                // asynchronously.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPlaylists();
                        binding.swipRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        binding.labelListSampleRfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id array creates a playlist with no songs in it.
                CreatePlaylistDialog.newInstance(new long[0])
                        .show(getActivity().getSupportFragmentManager(), "CREATE_PLAYLIST");
            }
        });
    }

    @Override
    public void initData() {
        loadPlaylists();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a change made while this tab was stopped (e.g. from the now-playing queue) is
     * picked up when it starts again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlaylistUpdated(UpdatePlayListModel event) {
        // Without this removal the same sticky event would be delivered again at every onStart,
        // causing a needless reload each time.
        EventBus.getDefault().removeStickyEvent(event);
        loadPlaylists();
    }

    /**
     * The playlist screen asks to go back (its back arrow, or after a delete).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistDetailBack(FragmentModel event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Reloads only when a playlist screen was actually removed, for example after a delete
        // that leaves the list stale.
        if (closePlaylistDetail(getChildFragmentManager())) {
            loadPlaylists();
        }
    }

    /**
     * A tap on a playlist shows its songs over the list: "Recently played" from the play history,
     * any other from the media store playlist.
     */
    protected void onPlaylistClick(Playlist playlist) {
        // "Recently played" is shown as a child detail fragment, flagged with ACTION_PLAYLIST
        // "navigate_playlist_recent"; every other playlist goes through NavigationUtils with its
        // id and name.
        if (playlist.id == PlaylistLoader.RECENTLY_PLAYED_ID) {
            AdmUtils.getIntance().displayPopupByTimeTask();
            PlaylistDetailFragment fragment = PlaylistDetailFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("ACTION_PLAYLIST", "navigate_playlist_recent");
            bundle.putString("playlist_name", playlist.name);
            fragment.setArguments(bundle);
            addFragmentDetail(fragment);
        } else {
            NavigationUtils.goToPlayListDetail(this, playlist.id, 0, playlist.name);
        }
    }

    protected void loadPlaylists() {
        // The load can be triggered from delayed handlers or events after this fragment is
        // detached, so it bails out when there is no activity.
        if (getActivity() == null) {
            return;
        }
        // The application context is captured for the background query so the task does not hold a
        // reference to the activity.
        final Context context = getActivity().getApplicationContext();
        RxJava2.execute(new Task<List<Playlist>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public List<Playlist> preIO() {
                return PlaylistLoader.getPlaylists(context, true);
            }

            @Override
            public void updateUI(List<Playlist> playlists) {
                // Results that arrive after the view is destroyed are dropped, and a null list
                // leaves the current rows in place.
                if (playlists != null && getView() != null) {
                    mAdapter.setDataList(playlists);
                }
            }
        });
    }

    /**
     * An open search gets the text; otherwise non-empty text opens a search of the playlists, or
     * of the open playlist's songs.
     */
    @Override
    public void setTextChange(String text) {
        super.setTextChange(text);
        // Example: with text "rock" and an open PlaylistDetailFragment whose id is 7, this opens a
        // "playlistdetail" search for 7. With no child open it opens a "playlist" search with -1.
        // Empty text with no search open does nothing.
        BaseFragment child = getCurrentChildFragment();
        if (child instanceof SearchFragment) {
            child.setTextChange(text);
        } else if (EmptyUtils.isNotEmpty(text)) {
            if (child instanceof PlaylistDetailFragment) {
                openSearchFragment("playlistdetail", ((PlaylistDetailFragment) child).getPlaylistID());
            } else {
                openSearchFragment("playlist", -1L);
            }
        }
    }

    /**
     * The open playlist's options (delete, clear), for the home screen's toolbar pop-up.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only a PlaylistDetailFragment child adds items to the menu; otherwise the menu contains
        // only what super adds.
        BaseFragment child = getCurrentChildFragment();
        if (child instanceof PlaylistDetailFragment) {
            child.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        BaseFragment child = getCurrentChildFragment();
        // The child gets the first chance to handle the item; if it returns false, the item falls
        // through to super.
        if (child instanceof PlaylistDetailFragment && child.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes the playlist screen shown in manager or in any fragment below it.
     *
     * @return whether one was found
     */
    private static boolean closePlaylistDetail(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        // Walks from the end of the list back to the start, depth-first. A detail that is already
        // being removed is skipped, so a repeated back event does not count it twice. Each added
        // fragment's child manager is searched too, which finds a detail opened inside a search
        // fragment.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof PlaylistDetailFragment && !fragment.isRemoving()) {
                // commitAllowingStateLoss lets the removal go through even after the state has
                // been saved.
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                return true;
            }
            if (fragment.isAdded() && closePlaylistDetail(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }
}
