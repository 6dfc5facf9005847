/*
 * Lists the songs of one album, each with its title, duration, track number and album art. The
 * playing song is marked in the accent color, with a visualizer shown while playback runs. songIDs
 * mirrors arraylist as an array of ids and is rebuilt whenever the list changes, because
 * tap-to-play and the Play menu item pass it with a row position to start playback over the whole
 * album. A per-row popup menu can play, queue, add to a playlist, delete, set as ringtone or
 * search for a music video for that row's song.
 */
package com.sylaza.vietmobi.music.library.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.appthemeengine.Config;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.dialogs.AddPlaylistDialog;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.Helpers;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.widgets.MusicVisualizer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class AlbumSongsAdapter extends BaseSongAdapter<AlbumSongsAdapter.ItemHolder> {

    /**
     * Songs in display order; this is the object the caller passed, and removeSongAt changes it in
     * place.
     */
    private List<Song> arraylist;
    private Activity mContext;
    private long albumID;
    /**
     * Ids of arraylist in the same order, so a row index is also an index into this array.
     */
    private long[] songIDs;

    public AlbumSongsAdapter(Activity context, List<Song> arraylist, long albumID) {

        this.arraylist = arraylist;
        this.mContext = context;

        // arraylist must be set first, because getSongIds reads it through getItemCount; a null
        // list gives an empty array.
        this.songIDs = getSongIds();
        this.albumID = albumID;
    }

    /**
     * Tao view holder cho item bai hat
     */
    @NonNull
    @Override
    public AlbumSongsAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_song, null);
        return new ItemHolder(itemLayoutView);
    }

    /**
     * ánh xạ dữ liệu vào itemholder
     */
    @Override
    public void onBindViewHolder(AlbumSongsAdapter.ItemHolder holder, int position) {
        Song song = arraylist.get(position);
        holder.title.setText(song.title);
        // Integer division by 1000 happens before formatting, so 215500 becomes 215 and the
        // remainder is dropped.
        holder.duration.setText(MusicMp3Utils.makeShortTimeString(mContext, song.duration / 1000));
        // A track number of 0 is shown as a dash.
        if (song.trackNumber == 0) {
            holder.trackNumber.setText("-");
        } else {
            holder.trackNumber.setText(String.valueOf(song.trackNumber));
        }
        String uri = MusicMp3Utils.getAlbumArtUri(song.albumId).toString();
        // Art is cached in memory and a placeholder shows while it loads; both listener callbacks
        // do nothing.
        ImageLoader.getInstance().displayImage(uri, holder.albumArt,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .showImageOnLoading(R.drawable.ic_song_error)
                        .resetViewBeforeLoading(true)
                        .displayer(new FadeInBitmapDisplayer(400)).build(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }
                });

        // The listener is set again on every bind, for whichever row the holder now shows.
        setOnPopupMenuListener(holder);

        // Highlight the song that is currently playing
        if (MusicPlayer.getCurrentAudioId() == song.id) {
            holder.title.setTextColor(Config.accentColor(mContext, Helpers.getATEKey(mContext)));
            // When paused, the title keeps the accent color but the visualizer is hidden.
            if (MusicPlayer.isPlaying()) {
                holder.visualizer.setColor(Config.accentColor(mContext, Helpers.getATEKey(mContext)));
                holder.visualizer.setVisibility(View.VISIBLE);
            } else {
                holder.visualizer.setVisibility(View.GONE);
            }
        } else {
            holder.visualizer.setVisibility(View.GONE);
            holder.title.setTextColor(Config.textColorPrimary(mContext, Helpers.getATEKey(mContext)));
        }
    }

    /**
     * The position is read when the menu opens, since a removal moves rows without binding them
     * again, and the menu actions use it as read.
     */
    private void setOnPopupMenuListener(final AlbumSongsAdapter.ItemHolder holder) {
        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getAdapterPosition();
                PopupMenu menu = new PopupMenu(mContext, view);
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.popup_song_play:
                                // Starts the whole album's id array at this row's index.
                                MusicPlayer.playAll(mContext, songIDs, position, -1, MusicMp3Utils.IdType.NA, false);
                                break;

                            case R.id.popup_song_play_next:
                                // Play next and add to queue each wrap only this song's id in a
                                // one-element array.
                                long[] song = new long[1];
                                song[0] = arraylist.get(position).id;
                                MusicPlayer.playNext(mContext, song, -1, MusicMp3Utils.IdType.NA);
                                break;

                            case R.id.popup_song_addto_queue:
                                song = new long[1];
                                song[0] = arraylist.get(position).id;
                                MusicPlayer.addToQueue(mContext, song, -1, MusicMp3Utils.IdType.NA);
                                break;

                            case R.id.popup_song_addto_playlist:
                                AddPlaylistDialog.newInstance(arraylist.get(position)).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "ADD_PLAYLIST");
                                break;

                            case R.id.popup_song_delete:
                                long[] deleteSongs = new long[1];
                                deleteSongs[0] = arraylist.get(position).id;
                                // The dialog receives this adapter and the row position along with
                                // the title and id.
                                MusicMp3Utils.showDeleteDialog(mContext, arraylist.get(position).title, deleteSongs, AlbumSongsAdapter.this, position);
                                break;

                            case R.id.popup_song_set_ringtone:
                                MusicMp3Utils.setRingtone(mContext, arraylist.get(position).id);
                                break;

                            case R.id.popup_song_search_music_video:
                                MusicMp3Utils.openSearchMusicVideo(mContext, arraylist.get(position).title, arraylist.get(position).artistName);
                                break;
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                menu.inflate(R.menu.popup_song_details);
                menu.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist != null ? arraylist.size() : 0;
    }

    /**
     * Walks getItemCount entries, so a null list returns an empty array.
     */
    public long[] getSongIds() {
        long[] ret = new long[getItemCount()];
        for (int i = 0; i < getItemCount(); i++) {
            ret[i] = arraylist.get(i).id;
        }
        return ret;
    }

    @Override
    public void updateDataSet(List<Song> arrayList) {
        this.arraylist = arrayList;
        this.songIDs = getSongIds();
    }

    @Override
    public void removeSongAt(int i) {
        // songIDs is rebuilt along with the list, so playback positions stay in step.
        arraylist.remove(i);
        updateDataSet(arraylist);
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title, duration, trackNumber;
        protected ImageView albumArt, menu;

        private MusicVisualizer visualizer;


        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.song_title);
            duration = view.findViewById(R.id.song_duration);
            trackNumber = view.findViewById(R.id.trackNumber);
            albumArt = view.findViewById(R.id.albumArt);
            menu = view.findViewById(R.id.popup_menu);

            visualizer = view.findViewById(R.id.visualizer);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Playback starts 100 ms after the tap, from the adapter position read at the tap.
            final int position = getAdapterPosition();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Passes the album id with IdType.Album and the tapped Song, which is read
                    // from arraylist only when the delayed run fires.
                    playAll(mContext, songIDs, position, albumID,
                            MusicMp3Utils.IdType.Album, false, arraylist.get(position), true);
                }
            }, 100);

        }
    }

}
