/*
 * Searches one category of the media library, chosen by the arguments bundle, and lists the
 * matches in a RecyclerView; tapping a match plays it or opens its detail screen. initData reads
 * the search type, an optional owner id and optional genre and artist lists. setTextChange stores
 * each new query and then either clears and removes the fragment or calls searchTaskExecute. That
 * task builds a flat list in preIO, made of a header string followed by the matching models, and
 * hands it to the adapter in updateUI. Most types query a loader, while artists, genres and the
 * playlist, artist and genre detail types filter a loaded list by a case-insensitive title or name
 * substring.
 */
package com.sylaza.vietmobi.music.library.fragments;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseFragment;
import com.sylaza.vietmobi.music.databinding.FragmentSearchBinding;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.adapters.SearchAdapter;
import com.sylaza.vietmobi.music.library.dataloaders.AlbumLoader;
import com.sylaza.vietmobi.music.library.dataloaders.AlbumSongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.ArtistSongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.GenreLoader;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistLoader;
import com.sylaza.vietmobi.music.library.dataloaders.PlaylistSongLoader;
import com.sylaza.vietmobi.music.library.dataloaders.SongLoader;
import com.sylaza.vietmobi.music.library.models.Album;
import com.sylaza.vietmobi.music.library.models.Artist;
import com.sylaza.vietmobi.music.library.models.Genre;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;
import com.sylaza.vietmobi.music.ui.utils.AdmUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment for searching the data passed in the arguments bundle
 */
public class SearchFragment extends BaseFragment<FragmentSearchBinding> {
    /**
     * Created in initView; setTextChange and the task's updateUI both use it, so initView must run
     * before the first query arrives.
     */
    private SearchAdapter adapter;
    /**
     * Holds the latest text from setTextChange; preIO reads this field when it runs instead of
     * taking the query as a parameter.
     */
    private String queryString = "";
    /**
     * Starts as an empty list and is only handed to the adapter when the query is blank.
     */
    private List<Object> searchResults = Collections.emptyList();
    /**
     * Owner id for the album, playlist, artist and genre detail types; at -1 those cases add
     * nothing, so only the nothing-found row is shown.
     */
    private long id = -1;
    /**
     * Value of "TYPE_SEARCH"; an empty or unmatched value falls through the switch and yields only
     * the nothing-found row.
     */
    private String type = "";
    /**
     * Searched in memory for the "genre" type; replaced by the bundle's list when one is passed,
     * otherwise it stays empty and nothing matches.
     */
    private List<Genre> genreList = new ArrayList<>();
    /**
     * Searched in memory for the "artists" type; replaced by the bundle's list when present,
     * otherwise empty.
     */
    private List<Artist> artistArrayList = new ArrayList<>();

    /**
     * Sets up the list and routes taps. The adapter reports each tapped item with a type code that
     * decides the cast and the action, and the back button removes this fragment from the
     * activity's fragment manager.
     */
    @Override
    public void initView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapter = new SearchAdapter(getBaseActivity());
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnClickItemSearch(new SearchAdapter.OnClickItemSearch() {
            @Override
            public void onClick(Object item, int type) {
                // 0: song, 1: album, 2: artist, 4: playlist, 5: genre
                switch (type) {
                    case 0:
                        // Tapping a song plays every song by that song's artist, starting at the
                        // tapped song. Loading happens in preIO and playback starts in updateUI.
                        RxJava2.execute(new Task<List<Song>>() {
                            @Override
                            public void onPreExecute() {
                            }

                            @Override
                            public List<Song> preIO() {
                                Song song = (Song) item;
                                return ArtistSongLoader.getSongsForArtist(getActivity(), song.artistId);
                            }

                            @Override
                            public void updateUI(List<Song> songs) {
                                if (songs != null && songs.size() > 0) {
                                    long[] ids = getSongIds(songs);
                                    // Linear scan for the tapped song's id; with ids {7, 3, 9} and
                                    // tapped id 9, position ends at 2.
                                    int position = 0;
                                    while (position < ids.length && ids[position] != ((Song) item).id) position++;
                                    MusicPlayer.playAll(getBaseActivity(), ids,
                                            position, -1, MusicMp3Utils.IdType.NA, false);
                                }
                            }
                        });
                        break;
                    case 1:
                        Album album = (Album) item;
                        // Album and artist taps hand only the id to the navigation helper.
                        NavigationUtils.goToAlbumDetail(SearchFragment.this, album.id);
                        break;
                    case 2:
                        Artist artist = (Artist) item;
                        NavigationUtils.goToArtistDetail(SearchFragment.this, artist.id);
                        break;
                    case 4:
                        Playlist playlist = (Playlist) item;
                        // Passes the playlist id, 0 and the playlist name through unchanged.
                        NavigationUtils.goToPlayListDetail(SearchFragment.this, playlist.id, 0, playlist.name);
                        break;
                    case 5:
                        Genre genre = (Genre) item;
                        AdmUtils.getIntance().displayPopupByTimeTask();

                        // The genre detail goes into R.id.fl_detail through the child fragment
                        // manager, so that container lives inside this fragment's view and the
                        // detail sits over the results. It is added rather than replaced and is
                        // not put on the back stack.
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        GenreDetailFragment detailFragment = GenreDetailFragment.newInstance(genre.genreId, genre.genreName);
                        // The same fade pair serves as enter, exit, pop-enter and pop-exit
                        // animations.
                        transaction.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
                        transaction.add(R.id.fl_detail, detailFragment, detailFragment.getClass().getName());
                        transaction.commit();

                        break;
                }
            }
        });
        binding.backDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers taps after the fragment has left its activity; an
                // IllegalStateException, which commit throws after the state has been saved, is
                // caught and printed.
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.remove(SearchFragment.this).commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the ids in list order, so index i in the array matches song i; an empty list gives an
     * empty array.
     */
    public long[] getSongIds(List<Song> list) {
        long [] ret = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ret[i] = list.get(i).id;
        }
        return ret;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void initData() {
        // Both keys must be in the arguments, and "TYPE_ID" must hold a long because the cast
        // unboxes it.
        type = (String) getArguments().get("TYPE_SEARCH");
        id = (long) getArguments().get("TYPE_ID");
        // The list keys are the model class names; when a key is absent the empty default list is
        // kept.
        if (getArguments().containsKey(Genre.class.getName())) {
            genreList = getArguments().getParcelableArrayList(Genre.class.getName());
        }
        if (getArguments().containsKey(Artist.class.getName())) {
            artistArrayList = getArguments().getParcelableArrayList(Artist.class.getName());
        }
    }

    @Override
    public void setTextChange(String text) {
        // A blank or whitespace-only query clears the results and removes this fragment. Any other
        // text shows the fragment again if it is hidden, then searches.
        queryString = text;
        if (queryString.trim().equals("")) {
            binding.progressBar.setVisibility(View.GONE);
            searchResults.clear();
            adapter.updateSearchResults(searchResults);
            adapter.notifyDataSetChanged();
            // Removes the fragment the same way as the back button, with the same guards.
            try {
                if (getActivity() == null) {
                    return;
                }
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.remove(SearchFragment.this).commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!isVisible()) {
                // Shown again through the manager that onBackPressed hid it with.
                getActivity().getSupportFragmentManager().beginTransaction().show(SearchFragment.this).commit();
            }
            searchTaskExecute();
        }
    }

    /**
     * Each call starts a new task. onPreExecute shows the progress bar, preIO builds the rows, and
     * updateUI replaces the adapter's list and hides the bar. The binding checks skip view work
     * when the binding is null.
     */
    public void searchTaskExecute() {
        RxJava2.execute(new Task<ArrayList<Object>>() {
            @Override
            public void onPreExecute() {
                if (binding != null && binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public ArrayList<Object> preIO() {
                ArrayList<Object> results = new ArrayList<>(27);
                if (EmptyUtils.isNotEmpty(type)) {
                    switch (type) {
                        case "songs":
                            // Each category adds its header string only when it has at least one
                            // match, so a category with no hits leaves results empty. The numbers
                            // 10 and 7 are passed through to the loaders.
                            List<Song> songList = SongLoader.searchSongs(getBaseActivity(), queryString, 10);
                            if (!songList.isEmpty()) {
                                results.add(getString(R.string.songs));
                                results.addAll(songList);
                            }
                            break;
                        case "albums":
                            List<Album> albumList = AlbumLoader.getAlbums(getBaseActivity(), queryString, 7);
                            if (!albumList.isEmpty()) {
                                results.add(getString(R.string.albums));
                                results.addAll(albumList);
                            }
                            break;
                        case "artists":
                            // Artists are matched in memory against the list from the arguments,
                            // not through a loader.
                            List<Artist> artistList = searchArtist(artistArrayList, queryString);
                            if (!artistList.isEmpty()) {
                                results.add(getString(R.string.artists));
                                results.addAll(artistList);
                            }
                            break;
                        case "playlist":
                            List<Playlist> playlists = PlaylistLoader.searchPlaylists(getBaseActivity(), queryString, 7);
                            if (!playlists.isEmpty()) {
                                results.add(getString(R.string.playlist));
                                results.addAll(playlists);
                            }
                            break;

                        case "albumdetail":
                            if (id != -1) {
                                // Album detail is searched by the loader with the album id. The
                                // playlist, artist and genre detail types instead load all of the
                                // owner's songs and filter them by title.
                                List<Song> arrayList = AlbumSongLoader.searchSongsForAlbums(getBaseActivity(), queryString, 10, id);
                                if (!arrayList.isEmpty()) {
                                    results.add(getString(R.string.songs));
                                    results.addAll(arrayList);
                                }
                            }
                            break;
                        case "playlistdetail":
                            if (id != -1) {
                                // The query is lowercased here because searchSongsForPlaylist
                                // lowercases only the titles, not its search string.
                                List<Song> arrayList = searchSongsForPlaylist(PlaylistSongLoader.getSongsInPlaylist(getBaseActivity(), id), queryString.toLowerCase());
                                if (!arrayList.isEmpty()) {
                                    results.add(getString(R.string.songs));
                                    results.addAll(arrayList);
                                }
                            }
                            break;
                        case "artistsdetail":
                            if (id != -1) {
                                List<Song> arrayList = searchSongsForPlaylist(ArtistSongLoader.getSongsForArtist(getActivity(), id), queryString.toLowerCase());
                                if (!arrayList.isEmpty()) {
                                    results.add(getString(R.string.songs));
                                    results.addAll(arrayList);
                                }
                            }
                            break;
                        case "genredetail":
                            if (id != -1) {
                                List<Song> arrayList = searchSongsForPlaylist(GenreLoader.getSongForGenre(getBaseActivity(), id), queryString.toLowerCase());
                                if (!arrayList.isEmpty()) {
                                    results.add(getString(R.string.songs));
                                    results.addAll(arrayList);
                                }
                            }
                            break;

                        case "genre":
                            // searchGenre lowercases the query again itself, so lowercasing here
                            // does not change the result.
                            List<Genre> genreNameList = searchGenre(genreList, queryString.toLowerCase());
                            if (!genreNameList.isEmpty()) {
                                results.add(getString(R.string.genre));
                                results.addAll(genreNameList);
                            }
                            break;
                    }
                }
                // The nothing-found row needs getString, so it is added only while the fragment
                // still has an activity and is not detached.
                if (getActivity() != null && results.size() == 0) {
                    if (!SearchFragment.this.isDetached()) {
                        results.add(getString(R.string.nothing_found));
                    }
                }
                return results;
            }

            @Override
            public void updateUI(ArrayList<Object> newResults) {
                // A null result leaves the adapter's current rows unchanged, but the progress bar
                // is still hidden.
                if (newResults != null) {
                    adapter.updateSearchResults(newResults);
                    adapter.notifyDataSetChanged();
                }
                if (binding != null && binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * @param artists
     * @return So sanh va lay ra list moi theo string truyen vao ko phan biet hoa thuong (1)
     */
    public List<Artist> searchArtist(List<Artist> artists, String s) {
        // Case-insensitive substring filter that keeps input order. With names "Adele" and
        // "Radiohead" and query "AD", both match because each lowercased name contains "ad". An
        // empty query matches every artist.
        List<Artist> results = new ArrayList<>();
        for (Artist artist : artists) {
            String check = artist.name.toLowerCase();
            if (check.contains(s.toLowerCase())) {
                results.add(artist);
            }
        }
        return results;
    }


    /**
     * @param genres
     * @return So sanh va lay ra list moi theo string truyen vao ko phan biet hoa thuong (1)
     */
    public List<Genre> searchGenre(List<Genre> genres, String s) {
        // Same filter over genre names; the query is lowercased inside, so callers may pass any
        // case.
        List<Genre> results = new ArrayList<>();
        for (Genre genre : genres) {
            String check = genre.genreName.toLowerCase();
            if (check.contains(s.toLowerCase())) {
                results.add(genre);
            }
        }
        return results;
    }


    /**
     * @param songs
     * @return So sanh va lay ra list moi theo string truyen vao ko phan biet hoa thuong (2)
     */
    @SuppressLint("NewApi")
    public List<Song> searchSongsForPlaylist(List<Song> songs, String s) {

        // Only the titles are lowercased, so the caller must lowercase s first. The query "Love"
        // would never match the title "Love Story", since "love story" does not contain "Love".
        List<Song> results = new ArrayList<>();
        for (Song song : songs) {
            String check = song.title.toLowerCase();
            if (check.contains(s)) {
                results.add(song);
            }
        }
        return results;
    }

    @Override
    public void onBackPressed() {
        // Hides the fragment instead of removing it, so the adapter rows and the query stay;
        // setTextChange shows it again on the next non-blank text.
        super.onBackPressed();
        if (getBaseActivity() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().hide(SearchFragment.this).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isDestroy comes from BaseFragment; when it is set and the fragment is visible, the last
        // stored query is run again to refresh the rows.
        if (isDestroy && isVisible()) {
            searchTaskExecute();
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must provide recyclerview, progressBar, backDetail and the fl_detail
        // container used by the genre transaction.
        return R.layout.fragment_search;
    }
}
