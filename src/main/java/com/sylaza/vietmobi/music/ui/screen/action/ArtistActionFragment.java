package com.sylaza.vietmobi.music.ui.screen.action;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.databinding.FragmentArtistMusicBinding;
import com.sylaza.vietmobi.music.library.dataloaders.ArtistLoader;
import com.sylaza.vietmobi.music.library.dataloaders.ArtistSongLoader;
import com.sylaza.vietmobi.music.library.fragments.SongListDetailFragment;
import com.sylaza.vietmobi.music.library.models.Artist;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView;

import java.util.List;

/**
 * The songs of one artist, titled with the artist name, opened in the activity's container by a
 * song pop-up's "Go to artist".
 */
public class ArtistActionFragment extends SongListDetailFragment<FragmentArtistMusicBinding> {

    private long artistID;

    public ArtistActionFragment() {
    }

    /**
     * @param useTransition  accepted for the callers; this screen runs no shared-element transition
     * @param transitionName accepted for the callers (they pass null)
     */
    public static ArtistActionFragment newInstance(long artistId, boolean useTransition, String transitionName) {
        ArtistActionFragment fragment = new ArtistActionFragment();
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist_music;
    }

    @Override
    protected ImageView getBackView() {
        return binding.ivBack;
    }

    @Override
    protected TextView getTitleView() {
        return binding.tvTitle;
    }

    @Override
    protected BaseRecyclerView getListView() {
        return binding.recyclerview;
    }

    @Override
    protected TextView getEmptyView() {
        return binding.tvEmpty;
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
