/*
 * Shows the device's artists in a RecyclerView with a divider and opens an artist's detail page
 * when a row is tapped. initView builds the adapter, which starts the first load; after that the
 * list is reloaded by a swipe to refresh, by a sort choice in the options menu, and by an
 * "UPDATE_DATA" string posted on EventBus while the fragment is started. Each load runs as an
 * RxJava2 Task: preIO fetches the artists and stores them in artistList, and updateUI puts them on
 * screen. Typed text is passed to an open search child, or otherwise opens a search seeded with
 * the cached artistList.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.databinding.FragmentRecyclerviewBinding;
import com.sylaza.vietmobi.music.library.adapters.ArtistAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.ArtistLoader;
import com.sylaza.vietmobi.music.library.models.Artist;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.PreferencesUtility;
import com.sylaza.vietmobi.music.library.widgets.DividerItemDecoration;
import com.sylaza.vietmobi.music.library.widgets.FastScroller;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtistFragment extends BaseFragment<FragmentRecyclerviewBinding> {

    /**
     * Stays null when setUpAdapter finds no base activity, which is why updateUI checks it.
     */
    private ArtistAdapter mAdapter;

    /**
     * The sort menu writes the chosen order string here before it reloads the list.
     */
    private PreferencesUtility mPreferences;

    private LinearLayoutManager layoutManager;

    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Holds the latest loaded list, replaced by each load, so setTextChange can give search the
     * data already on screen without querying again.
     */
    private ArrayList<Artist> artistList = new ArrayList<>();

    FastScroller fastScroller;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here because it needs the host activity as a context.
        mPreferences = PreferencesUtility.getInstance(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events are delivered only between onStart and
        // onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs this on the UI thread, which loadData's onPreExecute needs because it
     * touches views; every String event arrives here, but only "UPDATE_DATA" is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        if (message.equals("UPDATE_DATA")) {
            loadData();
        }
    }

    @Override
    public void initView() {
        fastScroller = binding.getRoot().findViewById(R.id.fastscroller);
        fastScroller.setVisibility(View.GONE);
        setUpAdapter();
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Delay time
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadAdapter();
                        binding.swipRefresh.setRefreshing(false);
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Without a base activity it returns before creating the adapter, so the first loadData is
     * skipped and later loads change nothing on screen.
     */
    private void setUpAdapter() {
        if (getBaseActivity() == null) {
            return;
        }
        setItemDecoration();
        mAdapter = new ArtistAdapter(getBaseActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(mAdapter);
        // RecyclerView.Adapter throws IllegalStateException if stable ids are changed while an
        // observer is registered, so the flag is set only when none is.
        if (!mAdapter.hasObservers()) {
            mAdapter.setHasStableIds(true);
        }
        mAdapter.setOnRecyclerViewItemClick(new OnRecyclerViewItemClick<Artist>() {
            @Override
            public void onItemClick(Artist data, int position) {
                AdmUtils.getIntance().displayPopupByTimeTask();
                // The clicked artist's id picks the detail page to add.
                addFragmentDetail(ArtistDetailFragment.newInstance(data.id, false, null));
            }
        });
        // First load of the list, run once the adapter is attached.
        loadData();
    }

    /**
     * Shows the progress bar in onPreExecute, loads in preIO and binds the result in updateUI.
     */
    private void loadData() {
        RxJava2.execute(new Task<ArrayList<Artist>>() {
            @Override
            public void onPreExecute() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public ArrayList<Artist> preIO() {
                // When detached, the query is skipped and the previous artistList is returned.
                if (getActivity() != null) {
                    artistList = ArtistLoader.getAllArtists(getActivity());
                }
                return artistList;
            }

            @Override
            public void updateUI(ArrayList<Artist> artists) {
                if (mAdapter != null) {
                    // A null or empty result shows the "No media found" empty view and leaves the
                    // adapter's current rows in place.
                    if (artists == null || artists.size() == 0) {
                        binding.recyclerview.setEmptyView(getActivity(), binding.getRoot().findViewById(R.id.list_empty), "No media found");
                    } else {
                        mAdapter.setDataList(artists);
                    }
                }
                // Hidden in every case, even when mAdapter is null.
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setTextChange(String text) {
        super.setTextChange(text);
        // An open search child gets each change; otherwise only non-empty text opens a new search.
        if (getCurrentChildFragment() != null && getCurrentChildFragment() instanceof SearchFragment) {
            getCurrentChildFragment().setTextChange(text);
        } else if (EmptyUtils.isNotEmpty(text)) {
            Bundle b = new Bundle();
            b.putParcelableArrayList(Artist.class.getName(), artistList);
            // With a child page open, the search runs in "artistsdetail" mode with that child's
            // artist id, so any such non-search child must be an ArtistDetailFragment for the
            // cast; with none open it uses "artists" and -1.
            openSearchFragment(getCurrentChildFragment() != null ? "artistsdetail" : "artists", getCurrentChildFragment() != null ? ((ArtistDetailFragment) getCurrentChildFragment()).getArtistID() : -1L, b);
        }
    }

    private void setItemDecoration() {
        itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        binding.recyclerview.addItemDecoration(itemDecoration);
    }

    @SuppressLint("StaticFieldLeak")
    private void reloadAdapter() {
        RxJava2.execute(new Task<ArrayList<Artist>>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public ArrayList<Artist> preIO() {
                artistList = ArtistLoader.getAllArtists(getActivity());
                return artistList;
            }

            @Override
            public void updateUI(ArrayList<Artist> artists) {
                mAdapter.updateDataSet(artists);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the sort menu does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.artist_sort_by, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Each sort item saves its order string, reloads, and returns true to consume the click;
        // any other id goes to the superclass.
        if (id == R.id.menu_sort_by_az) {
            mPreferences.setArtistSortOrder("artist_key");
            reloadAdapter();
            return true;
        }
        if (id == R.id.menu_sort_by_za) {
            mPreferences.setArtistSortOrder("artist_key DESC");
            reloadAdapter();
            return true;
        }
        if (id == R.id.menu_sort_by_number_of_songs) {
            mPreferences.setArtistSortOrder("number_of_tracks DESC");
            reloadAdapter();
            return true;
        }
        if (id == R.id.menu_sort_by_number_of_albums) {
            mPreferences.setArtistSortOrder("number_of_albums DESC");
            reloadAdapter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
