/*
 * Feeds album rows to a RecyclerView and filters them by title. arraylist is what gets shown and
 * clicked, while filterListAlbum keeps the full list set by setDataList as the filter source, and
 * publishResults swaps the filtered list into arraylist. Each row shows the title, the artist with
 * the song count, and album art loaded through Universal Image Loader. In grid mode, a failed
 * image load recolors both texts with the theme's primary text color. Clicks go to the registered
 * OnRecyclerViewItemClick with the album and its position.
 */
package com.sylaza.vietmobi.music.library.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.appthemeengine.Config;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.callback.OnRecyclerViewItemClick;
import com.sylaza.vietmobi.music.library.models.Album;
import com.sylaza.vietmobi.music.library.utilitys.Helpers;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ItemHolder> implements Filterable {

    /**
     * Rows currently shown; after a filter it holds the filtered list, or null when the filter had
     * no source.
     */
    private List<Album> arraylist;
    /**
     * The full list from setDataList; filters always search this list, not the narrowed result.
     */
    private List<Album> filterListAlbum;
    private Activity mContext;
    private boolean isGrid;

    // Click nhan vao album
    private OnRecyclerViewItemClick<Album> onRecyclerViewItemClick;

    public void setOnRecyclerViewItemClick(OnRecyclerViewItemClick<Album> onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    public AlbumAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Both fields end up pointing at the same list object, so a later query searches the whole set
     * passed here; clear() acts on the list held before.
     */
    public void setDataList(List<Album> dataList) {
        if (arraylist == null) {
            arraylist = dataList;
            filterListAlbum = dataList;
        } else {
            arraylist.clear();
            arraylist = dataList;
            filterListAlbum = dataList;
        }
        notifyDataSetChanged();
    }

    /**
     * Tao view holder cho item album
     */
    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params declared on the row's root view.
        @SuppressLint("InflateParams")
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_list, null);
        return new ItemHolder(itemLayoutView);
    }

    /**
     * ánh xạ dữ liệu vào itemholder
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Reads from arraylist, so while a filter is applied, positions refer to the filtered
        // rows.
        Album album = arraylist.get(position);
        holder.title.setText(album.title);
        // For example, artist "Adele" with 11 songs shows "Adele - 11 Songs".
        holder.artist.setText(album.artistName + " - " + album.songCount + " Songs");
        String uri = MusicMp3Utils.getAlbumArtUri(album.id).toString();
        ImageLoader.getInstance().displayImage(uri, holder.albumArt,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .showImageOnLoading(R.drawable.ic_album_error)
                        .resetViewBeforeLoading(true)
                        .displayer(new FadeInBitmapDisplayer(400)).build(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (isGrid) {
                            Palette.Builder builder = new Palette.Builder(loadedImage);
                            builder.generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // The theme key is read first, and the colors are applied only when the
                        // Activity is non-null.
                        if (isGrid) {
                            String ateKey = Helpers.getATEKey(mContext);
                            if (mContext != null) {
                                @ColorInt int textColorPrimary = Config.textColorPrimary(mContext, ateKey);
                                holder.title.setTextColor(textColorPrimary);
                                holder.artist.setTextColor(textColorPrimary);
                            }
                        }
                    }
                });


        if (MusicMp3Utils.isLollipop()) {
            // The position makes each row's transition name distinct, e.g. row 3 gets
            // "transition_album_art3".
            holder.albumArt.setTransitionName("transition_album_art" + position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setDataList or after a filter without a source, counts as zero rows.
        return arraylist != null ? arraylist.size() : 0;
    }

    /**
     * Replaces only the shown rows, without notifying, and leaves the filter source unchanged, so
     * the next filter still searches filterListAlbum.
     */
    public void updateDataSet(List<Album> arrayList) {
        this.arraylist = arrayList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                String charString = charSequence.toString();
                // An empty query gives back the full source list.
                if (charString.isEmpty()) {
                    filterResults.values = filterListAlbum;
                } else {
                    // Case-insensitive substring match on the title: "ro" keeps "Rock Hits" and
                    // "Euro", and albums without a title are skipped.
                    List<Album> filteredList = new ArrayList<>();
                    // With no source list, values stays null, and publishing sets arraylist to
                    // null, so no rows show.
                    if (filterListAlbum != null) {
                        for (Album album : filterListAlbum) {
                            if (album.title != null) {
                                if (album.title.toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(album);
                                }
                            }
                        }
                        filterResults.values = filteredList;
                    }
                }

                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
                // Filter calls publishResults on the UI thread; the swap happens 100 ms later
                // through a Handler bound to that thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arraylist = (List<Album>) filterResults.values;
                        notifyDataSetChanged();

                    }
                }, 100);
            }
        };
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title, artist;
        protected ImageView albumArt;
        protected View footer;

        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.album_title);
            artist = view.findViewById(R.id.album_artist);
            albumArt = view.findViewById(R.id.album_art);
            footer = view.findViewById(R.id.footer);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onRecyclerViewItemClick != null) {
                // Uses the adapter position, so the album comes from the list shown at the moment
                // of the click.
                onRecyclerViewItemClick.onItemClick(arraylist.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

}
