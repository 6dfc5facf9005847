package com.sylaza.vietmobi.music.library.fragments;

import android.content.Context;
import android.os.Bundle;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.dataloaders.AlbumLoader;
import com.sylaza.vietmobi.music.library.dataloaders.AlbumSongLoader;
import com.sylaza.vietmobi.music.library.models.Album;
import com.sylaza.vietmobi.music.library.models.Song;

import java.util.List;

/**
 * The songs of one album, titled with the album name. Shown over the albums list or a search, or
 * in the activity's container.
 */
public class AlbumDetailFragment extends SongListDetailFragment {

    private long albumID;

    public AlbumDetailFragment() {
    }

    /**
     * @param useTransition  accepted for the callers; this screen runs no shared-element transition
     * @param transitionName accepted for the callers (they pass null)
     */
    public static AlbumDetailFragment newInstance(long albumId, boolean useTransition, String transitionName) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putLong("album_id", albumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            albumID = getArguments().getLong("album_id");
        }
    }

    public long getAlbumID() {
        return albumID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_detail;
    }

    @Override
    protected String loadTitle(Context context) {
        Album album = AlbumLoader.getAlbum(context, albumID);
        return album != null ? album.title : null;
    }

    @Override
    protected List<Song> loadSongs(Context context) {
        return AlbumSongLoader.getSongsForAlbum(context, albumID);
    }

    @Override
    protected long getSourceAlbumId() {
        return albumID;
    }
}
