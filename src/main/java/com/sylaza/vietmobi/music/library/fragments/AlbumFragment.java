/*
 * The albums tab. initView wires the list, its adapter, the tap handler and swipe-to-refresh, and
 * initData starts the first load. loadAlbums reads every album through the Task passed to
 * RxJava2.execute and hands the result to the adapter in updateUI. setTextChange sends search text
 * to an open search, or opens one scoped to the albums or to the open album.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.databinding.FragmentRecyclerviewBinding;
import com.sylaza.vietmobi.music.library.adapters.AlbumAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.AlbumLoader;
import com.sylaza.vietmobi.music.library.models.Album;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import java.util.ArrayList;

/**
 * Albums tab: lists every album; a tap shows the album's songs over the list. Reloads on
 * swipe-to-refresh; search text opens an album search (or a search in the open album).
 */
public class AlbumFragment extends BaseFragment<FragmentRecyclerviewBinding> {

    /**
     * Set in initView and used by loadAlbums and the tap handler, so initView must run before any
     * load.
     */
    private AlbumAdapter mAdapter;

    public AlbumFragment() {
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
        // The adapter is attached empty; rows arrive only in updateUI.
        mAdapter = new AlbumAdapter(getActivity());
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClick(new OnRecyclerViewItemClick<Album>() {
            @Override
            public void onItemClick(Album album, int position) {
                // The popup is requested before the album screen is added.
                AdmUtils.getIntance().displayPopupByTimeTask();
                // AlbumDetailFragment.newInstance stores only the id; the false and null are never
                // read.
                addFragmentDetail(AlbumDetailFragment.newInstance(album.id, false, null));
            }
        });
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1500 ms on this thread's looper, then reloads and turns off the refresh
                // spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAlbums();
                        binding.swipRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void initData() {
        loadAlbums();
    }

    private void loadAlbums() {
        // Skips the load while detached, because getActivity would be null when the context is
        // taken.
        if (getActivity() == null) {
            return;
        }
        // The application context passed to the loader does not belong to the activity.
        final Context context = getActivity().getApplicationContext();
        RxJava2.execute(new Task<ArrayList<Album>>() {
            @Override
            public void onPreExecute() {
                // This spinner is separate from the swipe spinner and is hidden again only in
                // updateUI.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public ArrayList<Album> preIO() {
                return AlbumLoader.getAllAlbums(context);
            }

            @Override
            public void updateUI(ArrayList<Album> albums) {
                // The view can be gone by the time results arrive. Returning avoids touching a
                // destroyed binding, and the spinner then stays as it was.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // A fresh list each load, since the adapter empties the list it held before.
                mAdapter.setDataList(albums != null ? albums : new ArrayList<Album>());
                // listEmpty, with the no-media text, is set as the list's empty view.
                binding.recyclerview.setEmptyView(getActivity(), binding.listEmpty, getString(R.string.text_no_media));
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * An open search gets the text; otherwise non-empty text opens a search of the albums, or of
     * the open album's songs.
     */
    @Override
    public void setTextChange(String text) {
        // The base class sees the text before any child does.
        super.setTextChange(text);
        // Example: typing "a" with an album open opens the "albumdetail" search with that album's
        // id. On the plain list it opens "albums" with -1, meaning no album. Empty text with no
        // open search does nothing.
        BaseFragment child = getCurrentChildFragment();
        if (child instanceof SearchFragment) {
            child.setTextChange(text);
        } else if (EmptyUtils.isNotEmpty(text)) {
            if (child instanceof AlbumDetailFragment) {
                openSearchFragment("albumdetail", ((AlbumDetailFragment) child).getAlbumID());
            } else {
                openSearchFragment("albums", -1L);
            }
        }
    }
}
