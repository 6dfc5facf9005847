/*
 * Binds each song of a list to a queue row and turns taps into player calls. A row tap plays the
 * whole list from that row, and the row's menu button opens a popup whose items play, play next,
 * open the album or artist, add to a playlist, delete, set a ringtone or search for a video. Row
 * state is read from MusicPlayer on every bind, so notifyItemChanged is what refreshes a row.
 * getSongIds keeps ids in list order, so adapter positions match the indices passed to the player.
 */
package com.sylaza.vietmobi.music.ui.screen.play.viewpager.list;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.MusicPlayer;
import com.sylaza.vietmobi.music.library.adapters.BaseSongAdapter;
import com.sylaza.vietmobi.music.library.dialogs.AddPlaylistDialog;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.sylaza.vietmobi.music.library.utilitys.NavigationUtils;
import com.sylaza.vietmobi.music.library.widgets.MusicVisualizer;

import java.util.List;

/**
 * Shows the queue songs and highlights the row whose song id matches the player's current audio
 * id. A deleted song leaves the list once the delete is confirmed.
 */
public class MusicAdapter extends BaseSongAdapter<MusicAdapter.ItemHolder> {

    /**
     * Held by reference from the constructor and not copied, so removeSongAt shrinks the caller's
     * list too.
     */
    private List<Song> arraylist;

    private AppCompatActivity mContext;

    private OnClickItemListener onClickItemListener;

    /**
     * Static, so every MusicAdapter instance shares it, and each constructor overwrites it with
     * the player's queue position.
     */
    public static int currentlyPlayingPosition;

    /**
     * Highest position setAnimation has animated so far, and -1 lets position 0 animate first.
     */
    private int lastPosition = -1;

    public MusicAdapter(AppCompatActivity mContext, List<Song> arraylist) {
        this.arraylist = arraylist;
        this.mContext = mContext;

        currentlyPlayingPosition = MusicPlayer.getQueuePosition();
    }

    public void setOnClickItemListener(OnClickItemListener onClickListener) {
        onClickItemListener = onClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_sliding_queue, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        Song song = arraylist.get(position);

        holder.title.setText(song.title);
        holder.artist.setText(song.artistName);

        // Holders are recycled, so every branch sets both the title colour and the visualizer
        // visibility. Only the row whose id equals the current audio id gets the primary colour
        // and a visible visualizer, and only while the player is playing.
        if (MusicPlayer.getCurrentAudioId() == song.id) {
            if (MusicPlayer.isPlaying()) {
                holder.title.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryLightDefault));
                holder.visualizer.setColor(mContext.getResources().getColor(R.color.colorPrimaryLightDefault));
                holder.visualizer.setVisibility(View.VISIBLE);
            } else {
                holder.visualizer.setVisibility(View.GONE);
                holder.title.setTextColor(mContext.getResources().getColor(R.color.color_black));
            }
        } else {
            holder.visualizer.setVisibility(View.GONE);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.color_black));
        }

        if (holder.duration != null) {
            // Duration shows only when the visualizer is hidden, so the two never appear together.
            holder.duration.setVisibility(holder.visualizer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The duration is divided by 1000, so a stored value of 215000 is passed as 215.
            holder.duration.setText(MusicMp3Utils.makeShortTimeString(mContext, song.duration / 1000));
        }

        // The listeners are set again on every bind because the holder may earlier have shown
        // another row.
        setOnPopupMenuListener(holder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position now, since a removal moves rows without binding them again.
                int position = holder.getAdapterPosition();
                System.out.println("XXXXXxx " + position + arraylist.get(position).title);
                // Plays the whole list starting at the tapped row. It then rebinds the row stored
                // in currentlyPlayingPosition and the tapped row, so both rerun the highlight rule
                // against the new current song.
                MusicPlayer.playAll(mContext, getSongIds(), position, -1, MusicMp3Utils.IdType.NA, false);
                MusicPlayer.setQueuePosition(position);
                notifyItemChanged(currentlyPlayingPosition);
                notifyItemChanged(position);
            }
        });
    }

    private void setOnPopupMenuListener(final ItemHolder holder) {
        holder.popupMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getAdapterPosition();
                // A new menu is built from popup_song on every tap of the button.
                PopupMenu popupMenu = new PopupMenu(mContext, view);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // position was read when the menu opened. This check prevents an out-of-range
                        // get after rows have been removed from the list.
                        if (arraylist.size() != 0 && position < arraylist.size()) {
                            int id = item.getItemId();
                            if (id == R.id.popup_song_play) {
                                MusicPlayer.playAll(mContext, getSongIds(), position,
                                        -1, MusicMp3Utils.IdType.NA, false);
                            } else if (id == R.id.popup_song_play_next) {
                                long[] list = new long[]{arraylist.get(position).id};
                                MusicPlayer.playNext(mContext, list, -1, MusicMp3Utils.IdType.NA);
                            } else if (id == R.id.popup_song_goto_album) {
                                NavigationUtils.goToAlbum(mContext, arraylist.get(position).albumId);
                            } else if (id == R.id.popup_song_goto_artist) {
                                NavigationUtils.goToArtist(mContext, arraylist.get(position).artistId);
                            } else if (id == R.id.popup_song_addto_playlist) {
                                AddPlaylistDialog.newInstance(arraylist.get(position)).show(mContext.getSupportFragmentManager(), "ADD_PLAYLIST");
                            } else if (id == R.id.popup_song_delete) {
                                long[] list = new long[]{arraylist.get(position).id};
                                // The dialog receives this adapter and the index captured when the
                                // menu opened.
                                MusicMp3Utils.showDeleteDialog(mContext, arraylist.get(position).title, list, MusicAdapter.this, position);
                            } else if (id == R.id.popup_song_set_ringtone) {
                                MusicMp3Utils.setRingtone(mContext, arraylist.get(position).id);
                            } else if (id == R.id.popup_song_search_music_video) {
                                MusicMp3Utils.openSearchMusicVideo(mContext, arraylist.get(position).title, arraylist.get(position).artistName);
                            }
                        }

                        // Returning false tells PopupMenu the click was not consumed here.
                        return false;
                    }
                });

                popupMenu.inflate(R.menu.popup_song);
                popupMenu.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return arraylist != null ? arraylist.size() : 0;
    }

    /**
     * Called by the delete dialog once the delete is confirmed.
     */
    @Override
    public void removeSongAt(int i) {
        // Only removes from the shared list and does not notify the RecyclerView, so rows update
        // only when the caller notifies.
        arraylist.remove(i);
    }

    /**
     * Ids follow list order. For songs with ids 7 and 3 this returns [7, 3], so tapping row 1
     * starts playback at id 3.
     */
    public long[] getSongIds() {
        long[] ret = new long[getItemCount()];
        for (int i = 0; i < getItemCount(); i++) {
            ret[i] = arraylist.get(i).id;
        }
        return ret;
    }

    /**
     * Looks up each view once per holder. onBindViewHolder checks duration for null, so a layout
     * without song_duration still binds.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        protected ImageView albumArt;
        protected TextView duration;
        protected TextView title;
        protected TextView artist;
        protected ImageView popupMenu;
        private MusicVisualizer visualizer;

        public ItemHolder(View itemView) {
            super(itemView);

            albumArt = itemView.findViewById(R.id.album_art);
            duration = itemView.findViewById(R.id.song_duration);
            title = itemView.findViewById(R.id.song_title);
            artist = itemView.findViewById(R.id.song_artist);
            visualizer = itemView.findViewById(R.id.visualizer);
            popupMenu = itemView.findViewById(R.id.popup_menu);
        }
    }

    /**
     * Animates only positions past the furthest one seen so far, so scrolling back does not replay
     * it. After positions 0 to 5 have been bound, binding 3 again does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Callback type stored by setOnClickItemListener.
     */
    public interface OnClickItemListener {
        void onClickItem();
    }
}
