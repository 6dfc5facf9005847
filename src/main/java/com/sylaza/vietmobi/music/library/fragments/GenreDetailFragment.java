/*
 * Shows the songs of one genre, with the genre name and song count as its title. newInstance puts
 * the id and name into the arguments and also keeps the new instance in a static field; onCreate
 * reads the arguments back. initView finds the views, loads the genre's songs through an RxJava2
 * Task when the id is positive, and then builds the list and title. initData registers the
 * fragment with its BaseActivity as a music state listener, so onMetaChanged redraws the rows. The
 * back button and onBackPressed both remove this fragment.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.databinding.FragmentGenreDetailBinding;
import com.sylaza.vietmobi.music.library.activities.BaseActivity;
import com.sylaza.vietmobi.music.library.adapters.BaseSongAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.GenreLoader;
import com.sylaza.vietmobi.music.library.fragments.genre.SongViewHolderBlank;
import com.sylaza.vietmobi.music.library.listeners.MusicStateListener;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.ATEUtils;
import com.sylaza.vietmobi.music.library.utilitys.Helpers;

import java.util.ArrayList;
import java.util.List;

public class GenreDetailFragment extends BaseFragment<FragmentGenreDetailBinding>
        implements MusicStateListener {

    /**
     * Stays 0 when no arguments are given, and initView loads songs only for ids above 0.
     */
    private long genreID;//input parameter;
    private String genreName = "";
    private RecyclerView list;
    private Uri uri;
    private GenreSongsAdapter adapter;
    private TextView albumTitle;
    /**
     * -1 means unset; onResume tints the status bar only for other values.
     */
    private int primaryColor = -1, frameColor;
    /**
     * GenreSongsAdapter is given this same list, so removing a song through the adapter also
     * removes it here.
     */
    private ArrayList<Song> songEntries = new ArrayList<>();
    private ImageView backDetail;
    /**
     * Set by each newInstance call and cleared by onDestroyView of any instance, so it points to
     * the newest page or to nothing.
     */
    private static GenreDetailFragment fragment;


    public GenreDetailFragment() {
    }

    /**
     * For example, newInstance(7, "Rock") stores genreid = 7 and genre_name = "Rock", which
     * onCreate reads back.
     */
    public static GenreDetailFragment newInstance(long genreID, String genreName) {
        fragment = new GenreDetailFragment();
        Bundle args = new Bundle();
        args.putLong("genreid", genreID);
        args.putString("genre_name", genreName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null before any newInstance call and after onDestroyView.
     */
    public static GenreDetailFragment getInstance() {
        return fragment;
    }

    public long getGenreID() {
        return genreID;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        if (getArguments() != null) {
            genreID = getArguments().getLong("genreid");
            genreName = getArguments().getString("genre_name");
        }
    }

    @Override
    public void setTextChange(String s) {
        super.setTextChange(s);
        // The text is only printed; this page opens no search.
        System.out.println("DDDDD" + s);
    }

    @Override
    public void initView() {
        // The view overload must run first, because it assigns backDetail, which setupToolbar
        // uses.
        initView(binding.getRoot());
        setupToolbar();
    }

    @Override
    public void initData() {
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
    }

    private void setupToolbar() {
        backDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                // Removes this page, whichever instance the static field holds.
                getActivity().getSupportFragmentManager().beginTransaction().remove(GenreDetailFragment.this).commit();
            }
        });
    }

    private void initView(View rootView) {
        backDetail = rootView.findViewById(R.id.back_detail);
        list = rootView.findViewById(R.id.list);
        albumTitle = rootView.findViewById(R.id.album_title);
        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        // A one-element array lets the anonymous Task write a value to a local that must stay
        // effectively final.
        String[] noOfSongs = {""};
        if (genreID > 0) {
            RxJava2.execute(new Task<ArrayList<Song>>() {
                @Override
                public ArrayList<Song> preIO() {
                    return GenreLoader.getSongForGenre(rootView.getContext(), genreID);
                }

                @Override
                public void updateUI(ArrayList<Song> songEntryList) {
                    // When no songs come back, only the empty view is shown, and neither the
                    // adapter nor the title is set.
                    if (songEntryList == null || songEntryList.size() <= 0) {
                        binding.list.setEmptyView(getActivity(), binding.listEmpty, "No media found");
                    } else {
                        // The results are added to the list, not put in its place; the load runs
                        // once, from initView.
                        songEntries.addAll(songEntryList);
                        adapter = new GenreSongsAdapter(songEntries);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        list.setLayoutManager(linearLayoutManager);
                        list.setAdapter(adapter);
                        if (songEntries != null && songEntries.size() > 0) {
                            long albumId = songEntries.get(0).albumId;
                            // The artwork URI is built from the first song's album id.
                            uri = ContentUris.withAppendedId(sArtworkUri, albumId);
                            int songCount = songEntries.size();
                            // For example, 1 song gives "1 song" and 12 give "12 songs", so the
                            // title becomes "Rock (12 songs )".
                            noOfSongs[0] = songCount + " " + (songCount > 1 ? "songs" : "song");
                        }
                        albumTitle.setText(genreName + " (" + noOfSongs[0] + " )");
                    }
                }

                @Override
                public void onPreExecute() {

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        String key = Helpers.getATEKey(getActivity());
        if (primaryColor != -1 && getActivity() != null) {
            ATEUtils.setStatusBarColor(getActivity(), key, primaryColor);
        }
    }


    @Override
    public void onMetaChanged() {
        // The adapter is null until the songs load, so metadata changes before that are ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference so getInstance stops returning a destroyed page.
        fragment = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getBaseActivity() == null) {
            return;
        }
        // Removes this page, then also pops the back stack.
        getBaseActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        // After the fragment is removed, the top back stack entry is popped as well.
        getBaseActivity().getSupportFragmentManager().popBackStack();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_genre_detail;
    }

    @Override
    public void onPlaylistChanged() {

    }

    @Override
    public void restartLoader() {

    }

    /**
     * An inner, non-static class, so onBindViewHolder can call the fragment's getActivity.
     */
    public class GenreSongsAdapter extends BaseSongAdapter<SongViewHolderBlank> {
        private List<Song> songList;

        public GenreSongsAdapter(List<Song> songList) {
            this.songList = songList;
        }

        @Override
        public SongViewHolderBlank onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item, parent, false);
            return new SongViewHolderBlank(itemView, songList, this);
        }

        @Override
        public void onBindViewHolder(SongViewHolderBlank holder, int position) {
            Song localItem = songList.get(position);
            holder.update(localItem, position, getActivity());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return songList != null ? songList.size() : 0;
        }

        @Override
        public void removeSongAt(int i) {
            // Removes the song from the list it shares with songEntries, then gives that same list
            // back to updateDataSet.
            songList.remove(i);
            updateDataSet(songList);
        }
    }
}
