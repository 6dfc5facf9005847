/*
 * Binds playlists to rows of the shared folder_item layout, with the name above a pluralised song
 * count and the playlist icon on every row. The list starts empty, and setDataList swaps in a copy
 * and redraws. A row tap passes the playlist at the tapped position to the listener the screen
 * set, if there is one.
 */
package com.sylaza.vietmobi.music.library.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.library.models.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the playlists screens: each playlist with its song count. A row tap goes to the listener
 * the screen sets.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ItemHolder> {

    private Activity mContext;
    /**
     * Starts empty, so getItemCount is zero before the first setDataList.
     */
    private List<Playlist> playlists = new ArrayList<>();
    private OnRecyclerViewItemClick<Playlist> onRecyclerViewItemClick;

    public PlaylistAdapter(Activity context) {
        this.mContext = context;
    }

    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick<Playlist> onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    public void setDataList(List<Playlist> dataList) {
        // Copied so later changes to the caller's list do not reach the rows until it is set
        // again.
        this.playlists = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Playlist playlist = playlists.get(position);
        holder.name.setText(playlist.name);
        // songCount both picks the plural form and fills in the number, e.g. 1 gives the singular
        // wording and 5 the plural.
        holder.count.setText(mContext.getResources().getQuantityString(R.plurals.screens_song_count, playlist.songCount, playlist.songCount));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    /**
     * Inner so a tap looks up the playlist in the adapter's list at the moment of the tap.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView name, count;

        public ItemHolder(View view) {
            super(view);
            name = view.findViewById(R.id.songTitle);
            count = view.findViewById(R.id.songArtist);
            ((ImageView) view.findViewById(R.id.list_image)).setImageResource(R.drawable.ic_tab_playlist);
            view.findViewById(R.id.expanded_menu).setVisibility(View.GONE);
            // The list draws its own dividers.
            view.findViewById(R.id.divider).setAlpha(0.0f);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is gone or not yet laid out, and the tap is then ignored.
            if (onRecyclerViewItemClick != null && position != RecyclerView.NO_POSITION) {
                onRecyclerViewItemClick.onItemClick(playlists.get(position), position);
            }
        }
    }
}
