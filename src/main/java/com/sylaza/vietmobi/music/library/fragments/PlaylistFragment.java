package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.data.model.UpdatePlayListModel;
import com.sylaza.vietmobi.music.databinding.FragmentRecyclerviewBinding;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.adapters.PlaylistAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Playlists screen of the "navigate_playlist" action: "Recently played" and the user's playlists;
 * a tap opens the playlist's screen. Back returns to the library.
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
                // The playlist screen opens under a toolbar that carries its options menu.
                NavigationUtils.navigateToPlaylistDetail(getActivity(), playlist.id == PlaylistLoader.RECENTLY_PLAYED_ID
                        ? "navigate_playlist_recent" : "navigate_playlist", 0, playlist.name, 0, playlist.id, null);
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
     * Back from the playlist screen (MainActivity hands its result on): a playlist may be gone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadPlaylists();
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
     * Back returns to the library.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initMainFragment();
        }
    }
}
