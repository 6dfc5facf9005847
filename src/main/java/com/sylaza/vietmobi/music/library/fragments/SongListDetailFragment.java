package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.library.activities.BaseActivity;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.adapters.AlbumSongsAdapter;
import com.sylaza.vietmobi.music.library.listeners.MusicStateListener;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView;

import java.util.List;

/**
 * Screen of the songs of one album or artist: a back arrow, the name as title and the songs in an
 * {@link AlbumSongsAdapter}. Every layout of these screens holds iv_back, tv_title, recyclerview
 * and tv_empty; subclasses give the layout and load the name and songs. The playing song stays marked as the track changes.
 */
public abstract class SongListDetailFragment extends BaseFragment<ViewDataBinding>
        implements MusicStateListener {

    private AlbumSongsAdapter adapter;
    private String title;
    private TextView titleView;
    private BaseRecyclerView listView;

    /**
     * The name shown as title, or null when the album or artist is not found. Runs off the main
     * thread.
     */
    protected abstract String loadTitle(Context context);

    /**
     * The songs to list. Runs off the main thread.
     */
    protected abstract List<Song> loadSongs(Context context);

    /**
     * The album the songs are played as, or -1 when they are not one album's.
     */
    protected abstract long getSourceAlbumId();

    @Override
    public void initView() {
        titleView = binding.getRoot().findViewById(R.id.tv_title);
        listView = binding.getRoot().findViewById(R.id.recyclerview);
        binding.getRoot().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
        loadData();
    }

    private void loadData() {
        final Context context = getActivity().getApplicationContext();
        RxJava2.execute(new Task<List<Song>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public List<Song> preIO() {
                title = loadTitle(context);
                return loadSongs(context);
            }

            @Override
            public void updateUI(List<Song> songs) {
                // The view may be gone by the time the songs arrive.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                titleView.setText(title);
                adapter = new AlbumSongsAdapter(getActivity(), songs, getSourceAlbumId());
                listView.setAdapter(adapter);
                listView.setEmptyView(getActivity(), binding.getRoot().findViewById(R.id.tv_empty), getString(R.string.text_no_media));
            }
        });
    }

    /**
     * Leaves this screen: a detail shown over a list is removed; a screen of the activity's
     * container goes back to what it covered, or to the library when it replaced it.
     */
    protected void closeScreen() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (getParentFragment() != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        } else if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initMainFragment();
        }
    }

    /**
     * Back on this screen (it shows no detail of its own) leaves it.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeMusicStateListenerListener(this);
        }
    }

    @Override
    public void onMetaChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaylistChanged() {
    }

    @Override
    public void restartLoader() {
    }
}
