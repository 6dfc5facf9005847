package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.os.Bundle;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.dataloaders.ArtistLoader;
import com.sylaza.vietmobi.music.library.dataloaders.ArtistSongLoader;
import com.sylaza.vietmobi.music.library.models.Artist;
import com.sylaza.vietmobi.music.library.models.Song;

import java.util.List;

/**
 * The songs of one artist, titled with the artist name. Shown over the artists list or a search,
 * or in the activity's container.
 */
public class ArtistDetailFragment extends SongListDetailFragment {

    private long artistID;

    public ArtistDetailFragment() {
    }

    /**
     * @param useTransition  accepted for the callers; this screen runs no shared-element transition
     * @param transitionName accepted for the callers (they pass null)
     */
    public static ArtistDetailFragment newInstance(long artistId, boolean useTransition, String transitionName) {
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        Bundle args = new Bundle();
        args.putLong("artist_id", artistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            artistID = getArguments().getLong("artist_id");
        }
    }

    public long getArtistID() {
        return artistID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist_detail;
    }

    @Override
    protected String loadTitle(Context context) {
        Artist artist = ArtistLoader.getArtist(context, artistID);
        return artist != null ? artist.name : null;
    }

    @Override
    protected List<Song> loadSongs(Context context) {
        return ArtistSongLoader.getSongsForArtist(context, artistID);
    }

    /**
     * An artist's songs span albums.
     */
    @Override
    protected long getSourceAlbumId() {
        return -1;
    }
}
