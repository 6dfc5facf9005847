/*
 * Binds a list of artists to rows of the shared folder_item layout: each row shows the artist's
 * name over its album and song counts, with the same artist icon. The screen fills it through
 * setDataList, or through updateDataSet followed by its own notify call. Each row tap hands the
 * artist at that adapter position to the listener. getCounts is static so the search results can
 * format artist rows the same way.
 */
package com.sylaza.vietmobi.music.library.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseActivity;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.library.models.Artist;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists artists with their album and song counts. A row tap goes to the listener the screen sets.
 */
public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ItemHolder> {

    /**
     * Stays null until a list is given; getItemCount then reports no rows.
     */
    private List<Artist> arraylist;
    private Activity mContext;
    private OnRecyclerViewItemClick<Artist> onRecyclerViewItemClick;

    /**
     * The activity is kept to read resources when counts are bound.
     */
    public ArtistAdapter(BaseActivity context) {
        this.mContext = context;
    }

    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick<Artist> onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    /**
     * Shows a copy of the given list, so the caller may keep changing its own list.
     */
    public void setDataList(ArrayList<Artist> dataList) {
        this.arraylist = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows without redrawing; the caller notifies.
     */
    public void updateDataSet(ArrayList<Artist> dataList) {
        // A null list leaves the adapter empty, since getItemCount counts null as zero rows.
        this.arraylist = dataList != null ? new ArrayList<>(dataList) : null;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Artist artist = arraylist.get(position);
        holder.name.setText(artist.name);
        holder.counts.setText(getCounts(mContext, artist));
    }

    @Override
    public int getItemCount() {
        return arraylist != null ? arraylist.size() : 0;
    }

    /**
     * The artist id, since the artist screen asks for stable ids.
     */
    @Override
    public long getItemId(int position) {
        return arraylist.get(position).id;
    }

    /**
     * "N albums, M songs" of the artist.
     */
    static String getCounts(Context context, Artist artist) {
        Resources res = context.getResources();
        // Each count both picks the plural form and fills in the number, so an artist with 1 album
        // and 12 songs gets the singular album wording and the plural song wording.
        return context.getString(R.string.screens_artist_counts,
                res.getQuantityString(R.plurals.screens_album_count, artist.albumCount, artist.albumCount),
                res.getQuantityString(R.plurals.screens_song_count, artist.songCount, artist.songCount));
    }

    /**
     * Non-static so taps read the adapter's current list and listener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView name, counts;

        public ItemHolder(View view) {
            super(view);
            name = view.findViewById(R.id.songTitle);
            counts = view.findViewById(R.id.songArtist);
            ((ImageView) view.findViewById(R.id.list_image)).setImageResource(R.drawable.ic_tab_artists);
            // The shared layout's overflow button is hidden, as artist rows offer no menu.
            view.findViewById(R.id.expanded_menu).setVisibility(View.GONE);
            // The list draws its own dividers.
            view.findViewById(R.id.divider).setAlpha(0.0f);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A row that was removed or is waiting for layout has no position, so the tap is
            // dropped instead of reading a wrong index.
            if (onRecyclerViewItemClick != null && position != RecyclerView.NO_POSITION) {
                onRecyclerViewItemClick.onItemClick(arraylist.get(position), position);
            }
        }
    }
}
