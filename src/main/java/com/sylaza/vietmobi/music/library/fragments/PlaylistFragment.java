package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.data.model.FragmentModel;
import com.sylaza.vietmobi.music.data.model.UpdatePlayListModel;
import com.sylaza.vietmobi.music.databinding.FragmentRecyclerviewBinding;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.adapters.PlaylistAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Playlists screen of the "navigate_playlist" action: "Recently played" and the user's playlists;
 * a tap shows the playlist's songs over the list. Back closes an open playlist, then returns to
 * the library.
 */
public class PlaylistFragment extends BaseFragment<FragmentRecyclerviewBinding> {

    private PlaylistAdapter mAdapter;

    public PlaylistFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        binding.fastscroller.setVisibility(View.GONE);
        mAdapter = new PlaylistAdapter(getActivity());
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClick(new OnRecyclerViewItemClick<Playlist>() {
            @Override
            public void onItemClick(Playlist playlist, int position) {
                PlayListNewsFragment.openPlaylist(PlaylistFragment.this, playlist);
            }
        });
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPlaylists();
                        binding.swipRefresh.setRefreshing(false);
                    }
                }, 1500);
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
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlaylistUpdated(UpdatePlayListModel event) {
        EventBus.getDefault().removeStickyEvent(event);
        loadPlaylists();
    }

    /**
     * The playlist screen asks to go back (its back arrow, or after a delete).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistDetailBack(FragmentModel event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (PlayListNewsFragment.closePlaylistDetail(getChildFragmentManager())) {
            loadPlaylists();
        }
    }

    private void loadPlaylists() {
        if (getActivity() == null) {
            return;
        }
        final Context context = getActivity().getApplicationContext();
        RxJava2.execute(new Task<List<Playlist>>() {
            @Override
            public void onPreExecute() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public List<Playlist> preIO() {
                return PlaylistLoader.getPlaylists(context, true);
            }

            @Override
            public void updateUI(List<Playlist> playlists) {
                if (getView() == null) {
                    return;
                }
                if (playlists != null) {
                    mAdapter.setDataList(playlists);
                }
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes an open playlist; with none open, returns to the library.
     */
    @Override
    public void onBackPressed() {
        if (isExitApp()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).initMainFragment();
            }
        } else {
            super.onBackPressed();
        }
    }
}
