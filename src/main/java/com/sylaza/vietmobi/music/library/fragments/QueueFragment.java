/*
 * Shows the player's queue and keeps it current. initData registers this fragment as the
 * BaseActivity's MusicStateListener and onDestroyView unregisters it. A queue change reloads the
 * list, while a track change only redraws the rows. Each load shows the progress bar, reads the
 * queue songs off the main thread, and then installs a fresh MusicAdapter built on the result.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.databinding.FragmentRecyclerviewBinding;
import com.sylaza.vietmobi.music.library.activities.BaseActivity;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.dataloaders.QueueLoader;
import com.sylaza.vietmobi.music.library.listeners.MusicStateListener;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;
import com.sylaza.vietmobi.music.ui.screen.play.viewpager.list.MusicAdapter;

import java.util.List;

/**
 * Queue screen of the "navigate_queue" action: the player's queue in play order, with the
 * playing song marked. A tap plays the queue from that song; the row pop-up is the queue's. The
 * list follows track and queue changes; Back returns to the library.
 */
public class QueueFragment extends BaseFragment<FragmentRecyclerviewBinding> implements MusicStateListener {

    /**
     * Null until the first load reaches updateUI; onMetaChanged checks for this.
     */
    private MusicAdapter mAdapter;

    public QueueFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        binding.fastscroller.setRecyclerView(binding.recyclerview);
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads after a 1500 ms delay; the spinner is stopped right away, and the
                // progress bar shown by onPreExecute covers the load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadQueue();
                        binding.swipRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    /**
     * The listener registered here is removed in onDestroyView, so state callbacks only arrive
     * while the view exists.
     */
    @Override
    public void initData() {
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
        loadQueue();
    }

    private void loadQueue() {
        // Guards against loads triggered by delayed or state callbacks after the fragment is
        // detached.
        if (getActivity() == null) {
            return;
        }
        // The application context is captured for the background read so the task does not hold
        // the activity.
        final Context context = getActivity().getApplicationContext();
        RxJava2.execute(new Task<List<Song>>() {
            @Override
            public void onPreExecute() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public List<Song> preIO() {
                return QueueLoader.getQueueSongs(context);
            }

            @Override
            public void updateUI(List<Song> songs) {
                // A result that arrives after the view is gone is discarded before it touches the
                // binding.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // The adapter holds the list it is given, so each load gets a new adapter.
                mAdapter = new MusicAdapter((AppCompatActivity) getActivity(), songs);
                binding.recyclerview.setAdapter(mAdapter);
                // When the queue is empty, the empty view shows the queue-empty text instead of
                // the list.
                binding.recyclerview.setEmptyView(getActivity(), binding.listEmpty, getString(R.string.screens_queue_empty));
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A track change only moves the playing marker, so the rows are redrawn without reloading the
     * queue.
     */
    @Override
    public void onMetaChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The queue's contents changed, so it is read again in full.
     */
    @Override
    public void onPlaylistChanged() {
        loadQueue();
    }

    @Override
    public void restartLoader() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).removeMusicStateListenerListener(this);
    }

    /**
     * This screen replaced the library, so Back returns to it.
     */
    @Override
    public void onBackPressed() {
        // Outside MainActivity, Back does nothing here.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initMainFragment();
        }
    }
}
