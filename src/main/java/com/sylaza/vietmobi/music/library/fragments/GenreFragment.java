/*
 * Lists the device's genres: each load fetches them through RxJava2.execute, keeps the result in
 * genreArrayList and hands it to the adapter, with an empty view when nothing comes back. A load
 * runs when the view is built, whenever an "UPDATE_DATA" string arrives on the default EventBus
 * while the fragment is started, and 1.5 seconds after a swipe-to-refresh. Tapping a row opens a
 * detail fragment for that genre. Search text is either passed to an open SearchFragment or used
 * to open one seeded with the last loaded genres.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.databinding.FragmentGenreBinding;
import com.sylaza.vietmobi.music.library.adapters.GenresAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.GenreLoader;
import com.sylaza.vietmobi.music.library.models.Genre;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.PreferencesUtility;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenreFragment extends BaseFragment<FragmentGenreBinding> {

    private LinearLayoutManager layoutManager;
    private GenresAdapter mAdapter;
    private PreferencesUtility mPreferences;
    /**
     * Replaced, not filled, by each load; it starts empty, so a search opened before the first
     * load receives an empty list.
     */
    private ArrayList<Genre> genreArrayList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_genre;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferences = PreferencesUtility.getInstance(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so update events are only received between start
        // and stop; any posted while stopped are not replayed here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String string) {
        // Every String posted on the default bus reaches this method; only "UPDATE_DATA" triggers
        // a reload and anything else is ignored.
        if (string.equals("UPDATE_DATA")) {
            loadGenre();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The adapter must exist before loadGenre, because the load's updateUI writes straight
        // into mAdapter.
        setUpAdapter();
        loadGenre();

        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Built inside the refresh callback on the main thread, so the runnable also runs
                // there and may touch the views.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        reloadAdapter();
                        binding.swipRefresh.setRefreshing(false);
                    }
                };

                // The spinner stays up for the 1500 ms delay plus the load, and is cleared only by
                // the runnable.
                handler.postDelayed(r, 1500);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void reloadAdapter() {
        RxJava2.execute(new Task<ArrayList<Genre>>() {

            @Override
            public void onPreExecute() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public ArrayList<Genre> preIO() {
                // When the fragment is detached, the loader is skipped and the previous list is
                // returned unchanged.
                if (getActivity() != null) {
                    genreArrayList = GenreLoader.getGenres(getActivity());
                }
                return genreArrayList;
            }

            @Override
            public void updateUI(ArrayList<Genre> genres) {
                // For a null or empty result the rows are emptied and the empty view is set.
                if (genres == null || genres.size() == 0) {
                    mAdapter.setDataList(new ArrayList<Genre>());
                    binding.recyclerview.setEmptyView(getActivity(), binding.listEmpty, "No media found");
                } else {
                    mAdapter.setDataList(genres);
                }

                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setTextChange(String s) {
        super.setTextChange(s);
        // A search screen that is already open gets each new text directly, instead of a new one
        // being opened.
        if (getCurrentChildFragment() != null && getCurrentChildFragment() instanceof SearchFragment) {
            getCurrentChildFragment().setTextChange(s);
        } else if (EmptyUtils.isNotEmpty(s)) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(Genre.class.getName(), genreArrayList);
            // With a child open, the search is scoped to "genredetail" and that genre's id; with
            // none, it is scoped to "genre" with -1. The cast relies on any non-search child being
            // a GenreDetailFragment.
            openSearchFragment(getCurrentChildFragment() != null ? "genredetail" : "genre", getCurrentChildFragment() != null ? ((GenreDetailFragment) getCurrentChildFragment()).getGenreID() : -1L, bundle);
        }
    }

    private void setUpAdapter() {
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter = new GenresAdapter(getActivity());
        binding.recyclerview.setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setOnRecyclerViewItemClick(new OnRecyclerViewItemClick<Genre>() {
                @Override
                public void onItemClick(Genre data, int pos) {
                    // The timed popup is requested first, and the detail screen is then pushed
                    // with the tapped genre's id and name.
                    AdmUtils.getIntance().displayPopupByTimeTask();
                    addFragmentDetail(GenreDetailFragment.newInstance(data.genreId, data.genreName));
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void loadGenre() {
        RxJava2.execute(new Task<ArrayList<Genre>>() {
            @Override
            public void onPreExecute() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public ArrayList<Genre> preIO() {
                // Unlike reloadAdapter, there is no check for a detached fragment here.
                genreArrayList = GenreLoader.getGenres(getActivity());
                return genreArrayList;
            }

            @Override
            public void updateUI(ArrayList<Genre> genres) {
                if (genres == null || genres.size() == 0) {
                    mAdapter.setDataList(new ArrayList<Genre>());
                    // The empty view is found through the root view here, whereas reloadAdapter
                    // reads the binding field directly.
                    binding.recyclerview.setEmptyView(getActivity(), binding.getRoot().findViewById(R.id.list_empty), "No media found");
                } else {
                    mAdapter.setDataList(genres);
                }

                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
