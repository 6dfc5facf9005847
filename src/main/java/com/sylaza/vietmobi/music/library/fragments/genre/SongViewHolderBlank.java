/*
 * The list and adapter are fixed when the holder is constructed, while the activity arrives with
 * each update call, so a tap before the first bind is ignored. update fills the row and sets the
 * divider. onClick gathers the ids of the whole list and passes them to the adapter's playAll
 * together with the tapped position and that position's song.
 */
package com.sylaza.vietmobi.music.library.fragments.genre;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.adapters.BaseSongAdapter;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;

import java.util.List;

/**
 * A song_item row of a genre's songs: cover, title and artist. A tap plays the adapter's list from
 * this row and opens the now-playing screen.
 */
public class SongViewHolderBlank extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView songName, artistName;
    private ImageView imageView;
    private View divider;
    /**
     * Positions index straight into this list, so it must be the same list the adapter binds from.
     */
    private List<Song> songList;
    private BaseSongAdapter adapter;
    /**
     * Null until the first update call.
     */
    private FragmentActivity activity;

    public SongViewHolderBlank(View itemView, List<Song> songList, BaseSongAdapter adapter) {
        super(itemView);
        this.songList = songList;
        this.adapter = adapter;
        songName = itemView.findViewById(R.id.songTitle);
        artistName = itemView.findViewById(R.id.songArtist);
        imageView = itemView.findViewById(R.id.list_image);
        divider = itemView.findViewById(R.id.divider);
        // These rows have no pop-up menu.
        itemView.findViewById(R.id.expanded_menu).setVisibility(View.GONE);
        itemView.setOnClickListener(this);
    }

    public void update(Song song, int position, FragmentActivity activity) {
        this.activity = activity;
        songName.setText(song.title);
        artistName.setText(song.artistName);
        // Album art is loaded by album id and cached in memory. resetViewBeforeLoading clears the
        // image left on a recycled row, and the error icon shows both while loading and on
        // failure.
        ImageLoader.getInstance().displayImage(MusicMp3Utils.getAlbumArtUri(song.albumId).toString(), imageView,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .showImageOnLoading(R.drawable.ic_song_error)
                        .showImageOnFail(R.drawable.ic_song_error)
                        .resetViewBeforeLoading(true).build());
        // Hides the divider on the last row only.
        divider.setAlpha(position == songList.size() - 1 ? 0.0f : 0.5f);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // A tap before the first bind, or on a row that is being removed, does nothing.
        if (activity == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: for songs with ids 11, 12 and 13, a tap on row 1 passes [11, 12, 13], position
        // 1 and the song with id 12.
        long[] ids = new long[songList.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = songList.get(i).id;
        }
        adapter.playAll(activity, ids, position, -1, MusicMp3Utils.IdType.NA, false, songList.get(position), true);
    }
}
