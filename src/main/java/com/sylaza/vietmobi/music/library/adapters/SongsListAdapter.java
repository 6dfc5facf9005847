/*
 * Shows songs with cover, title, artist and duration. The track MusicPlayer reports as current
 * gets the accent colour and, while it plays, a visualizer. The screen loads rows with
 * setDataList, which copies the list, resets the fade-in progress and redraws. A row tap hands the
 * listener the song, the ids of every row from getSongIds and the position, so playback can start
 * from that row. The per-row pop-up acts on that row's song alone.
 */
package com.sylaza.vietmobi.music.library.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.appthemeengine.Config;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseActivity;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.dialogs.AddPlaylistDialog;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.Helpers;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.widgets.MusicVisualizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Song rows (cover, title, artist, duration) with the playing song marked. A row tap goes to the
 * screen's listener with every id of the list; the row pop-up plays, queues, adds to a playlist,
 * deletes, sets as ringtone or searches a video.
 */
public class SongsListAdapter extends BaseSongAdapter<SongsListAdapter.ItemHolder> {

    /**
     * Never null, since updateDataSet turns a null list into an empty one.
     */
    protected ArrayList<Song> arraylist = new ArrayList<>();
    protected Activity mContext;
    /**
     * The rows are the songs of one playlist: pop-up plays name playlistId as their source.
     */
    protected boolean isPlaylist;
    /**
     * -1 until setPlaylistId in a subclass sets it; it is read only when isPlaylist is true.
     */
    protected long playlistId = -1;
    /**
     * Rows fade in the first time each is shown.
     */
    private boolean animate;
    /**
     * -1 means nothing has faded yet, so row 0 is the first to animate.
     */
    private int lastAnimatedPosition = -1;
    private OnClickItemSongListener onClickItemSongListener;

    public SongsListAdapter(BaseActivity context, boolean isPlaylist, boolean animate) {
        this.mContext = context;
        this.isPlaylist = isPlaylist;
        this.animate = animate;
    }

    public void setOnRecyclerViewItemClick(OnClickItemSongListener onClickItemSongListener) {
        this.onClickItemSongListener = onClickItemSongListener;
    }

    /**
     * Shows a copy of the list; animate makes its rows fade in as they first appear.
     */
    public void setDataList(List<Song> dataList, boolean animate) {
        // The flag and counter are reset before the swap so the new rows start fading from the
        // top.
        this.animate = animate;
        this.lastAnimatedPosition = -1;
        updateDataSet(dataList);
        notifyDataSetChanged();
    }

    public ArrayList<Song> getDataList() {
        // Returns the adapter's own list, not a copy, so changes to it alter the rows shown.
        return arraylist;
    }

    @Override
    public void updateDataSet(List<Song> list) {
        this.arraylist = list != null ? new ArrayList<>(list) : new ArrayList<Song>();
    }

    /**
     * Drops the row of a deleted song; the delete dialog notifies the removal.
     */
    @Override
    public void removeSongAt(int i) {
        // Removes by index, so the caller must pass a current position within the list.
        arraylist.remove(i);
    }

    /**
     * Ids are in row order, so index i of the array is row i, and a listener can pass the array
     * and the tapped position straight to playAll.
     */
    public long[] getSongIds() {
        long[] ret = new long[arraylist.size()];
        for (int i = 0; i < arraylist.size(); i++) {
            ret[i] = arraylist.get(i).id;
        }
        return ret;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_sliding_queue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Song song = arraylist.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artistName);
        ImageLoader.getInstance().displayImage(MusicMp3Utils.getAlbumArtUri(song.albumId).toString(), holder.albumArt,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .showImageOnLoading(R.drawable.ic_song_error)
                        .showImageOnFail(R.drawable.ic_song_error)
                        .resetViewBeforeLoading(true).build());

        // Marks the song that is playing; other rows go back to the primary text colour, since a
        // recycled holder may still carry the accent.
        String ateKey = Helpers.getATEKey(mContext);
        // The match is by song id against MusicPlayer's current audio id, so the same song listed
        // twice is marked on both rows.
        if (MusicPlayer.getCurrentAudioId() == song.id) {
            holder.title.setTextColor(Config.accentColor(mContext, ateKey));
            if (MusicPlayer.isPlaying()) {
                holder.visualizer.setColor(Config.accentColor(mContext, ateKey));
                holder.visualizer.setVisibility(View.VISIBLE);
            } else {
                holder.visualizer.setVisibility(View.GONE);
            }
        } else {
            holder.visualizer.setVisibility(View.GONE);
            holder.title.setTextColor(Config.textColorPrimary(mContext, ateKey));
        }
        // The duration makes room for the visualizer.
        if (holder.duration != null) {
            holder.duration.setVisibility(holder.visualizer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Milliseconds to whole seconds, e.g. 215400 becomes 215.
            holder.duration.setText(MusicMp3Utils.makeShortTimeString(mContext, song.duration / 1000));
        }

        // Only positions past the last animated one fade: after rows 0 to 7 have faded in,
        // scrolling back to row 3 shows it without animation, while row 8 fades.
        if (animate && position > lastAnimatedPosition) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_fade_in));
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    /**
     * The row pop-up; the row is read when an item is picked, so it matches the list at that time.
     */
    private void showPopupMenu(View anchor, final ItemHolder holder) {
        PopupMenu menu = new PopupMenu(mContext, anchor);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int position = holder.getAdapterPosition();
                // NO_POSITION when the row left the list while the menu was open; returning false
                // leaves the pick unhandled.
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                Song song = arraylist.get(position);
                // Outside a playlist, plays pass -1 and IdType.NA as their source.
                long sourceId = isPlaylist ? playlistId : -1;
                MusicMp3Utils.IdType sourceType = isPlaylist ? MusicMp3Utils.IdType.Playlist : MusicMp3Utils.IdType.NA;
                switch (item.getItemId()) {
                    case R.id.popup_song_play:
                        // Play queues every row and starts at this one, while play next and add to
                        // queue pass only this song's id.
                        MusicPlayer.playAll(mContext, getSongIds(), position, sourceId, sourceType, false);
                        return true;
                    case R.id.popup_song_play_next:
                        MusicPlayer.playNext(mContext, new long[]{song.id}, sourceId, sourceType);
                        return true;
                    case R.id.popup_song_addto_queue:
                        MusicPlayer.addToQueue(mContext, new long[]{song.id}, sourceId, sourceType);
                        return true;
                    case R.id.popup_song_addto_playlist:
                        // The dialog needs the support fragment manager, so mContext must be an
                        // AppCompatActivity here.
                        AddPlaylistDialog.newInstance(song).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "ADD_PLAYLIST");
                        return true;
                    case R.id.popup_song_delete:
                        // The dialog gets this adapter and the row position, which removeSongAt
                        // needs to drop the row.
                        MusicMp3Utils.showDeleteDialog(mContext, song.title, new long[]{song.id}, SongsListAdapter.this, position);
                        return true;
                    case R.id.popup_song_set_ringtone:
                        MusicMp3Utils.setRingtone(mContext, song.id);
                        return true;
                    case R.id.popup_song_search_music_video:
                        MusicMp3Utils.openSearchMusicVideo(mContext, song.title, song.artistName);
                        return true;
                }
                return false;
            }
        });
        // Every row uses the same popup_song_details menu, and the listener above tells items
        // apart by id.
        menu.inflate(R.menu.popup_song_details);
        menu.show();
    }

    public interface OnClickItemSongListener {
        void onClickItem(Song item, long[] ids, int position);
    }

    /**
     * Non-static, so click handling reads the adapter's list, listener and pop-up at tap time.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title, artist, duration;
        protected ImageView albumArt, menu;
        private MusicVisualizer visualizer;

        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.song_title);
            artist = view.findViewById(R.id.song_artist);
            // The layout may lack a duration view, which is why onBindViewHolder checks it for
            // null.
            duration = view.findViewById(R.id.song_duration);
            albumArt = view.findViewById(R.id.album_art);
            menu = view.findViewById(R.id.popup_menu);
            visualizer = view.findViewById(R.id.visualizer);
            menu.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The pop-up button and the whole row share this listener and are told apart by the
            // clicked view.
            if (view == menu) {
                showPopupMenu(view, this);
                return;
            }
            int position = getAdapterPosition();
            if (onClickItemSongListener != null && position != RecyclerView.NO_POSITION) {
                // getSongIds builds a fresh array of all row ids on each tap.
                onClickItemSongListener.onClickItem(arraylist.get(position), getSongIds(), position);
            }
        }
    }
}
