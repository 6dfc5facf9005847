/*
 * Lists music genres as RecyclerView rows, each showing the genre name and a song count read from
 * MediaStore. Data arrives through `setDataList`, which fills the adapter's own list and redraws
 * every row. Until that first call the list is null and no rows appear. Each bind runs a content
 * query for the genre's member tracks and turns the row count into "1 Song" or "N Songs". A click
 * reports the row's genre and bound position to an optional listener.
 */
package com.sylaza.vietmobi.music.library.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.library.models.Genre;

import java.util.ArrayList;
import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenreViewHolder> {


    boolean isFBInstalled = false;
    private List<Genre> genres;
    private Activity mContext;
    private boolean isGrid;
    private OnRecyclerViewItemClick<Genre> onRecyclerViewItemClick;

    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick<Genre> onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    public GenresAdapter(Activity context) {
        mContext = context;
    }

    /**
     * The first call copies the given list into a new one. Later calls empty the list held so far,
     * then fill it from the caller's list, which stays the caller's own.
     */
    public void setDataList(@NonNull List<Genre> genres) {
        if (this.genres == null) {
            this.genres = new ArrayList<>();
            this.genres.addAll(genres);
        } else {
            this.genres.clear();
            this.genres.addAll(genres);
        }
        // Rebinds every row, so each visible row runs its count query again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Covers the time before the first `setDataList`, when `genres` is still null.
        if (genres != null && !genres.isEmpty()) {
            return genres.size();
        } else {
            return 0;
        }
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenreViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.genre_list_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        // `genres` is non-null here, because while it is null `getItemCount` returns zero and no
        // row is bound.
        holder.update(genres.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClick != null) {
                    // Reads the genre at the position captured when this row was bound, not the
                    // holder's current position.
                    onRecyclerViewItemClick.onItemClick(genres.get(position), position);
                }
            }
        });
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {

        final Uri sArtworkUri = Uri
                .parse("content://media/external/audio/albumart");
        private Context context;
        private TextView genreName;
        private TextView songNum;
        private ImageView art0;

        public GenreViewHolder(View itemView) {
            super(itemView);
            // Taken from the row view so the holder can reach a content resolver without the
            // adapter's activity.
            this.context = itemView.getContext();
            genreName = itemView.findViewById(R.id.genre_name);
            songNum = itemView.findViewById(R.id.genre_count);
            art0 = itemView.findViewById(R.id.albumart_one);
        }

        public void update(Genre genre) {

            try {
                final StringBuilder builder = new StringBuilder();
                genreName.setText(genre.genreName);
                // This placeholder stays when the query returns a null cursor or throws before the
                // count is written.
                songNum.setText("No Song");
                // Query the genre's member tracks to show how many songs it has
                final Uri membersUri = MediaStore.Audio.Genres.Members
                        .getContentUri("external", genre.genreId);
                // Only the cursor's row count is used, so these columns matter only for what the
                // provider must return.
                final String[] projection = {"_display_name", "album_id"};
                Cursor cursor = context.getContentResolver().query(membersUri,
                        projection, null, null, "_display_name");
                if (cursor != null) {
                    // A count of 1 gives "1 Song", while 0 gives "0 Songs" and 12 gives "12
                    // Songs", so an empty genre does not show the "No Song" placeholder.
                    if (cursor.getCount() == 1) {
                        builder.append(cursor.getCount()).append(" Song");
                    } else {
                        builder.append(cursor.getCount()).append(" Songs");
                    }
                    songNum.setText(builder.toString());
                    // The cursor is closed right after its count is read.
                    cursor.close();
                }

            } catch (Exception ex) {
                // Any failure is only logged; the row keeps the texts set before the failure.
                ex.printStackTrace();
            }

        }
    }
}
