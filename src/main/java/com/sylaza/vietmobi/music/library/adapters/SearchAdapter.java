/*
 * Renders a mixed search-result list in which section-header entries sit between Song, Album,
 * Artist, Playlist and Genre rows. getItemViewType maps each entry to a type code by its class,
 * and onCreateViewHolder picks the header layout or folder_item from that code. onBindViewHolder
 * fills each row by type, loading album covers for songs and albums and fixed icons for the rest.
 * A tap recomputes the same code and passes it with the entry, so the listener must use these
 * codes.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.base.BaseActivity;
import com.sylaza.vietmobi.music.library.models.Album;
import com.sylaza.vietmobi.music.library.models.Artist;
import com.sylaza.vietmobi.music.library.models.Genre;
import com.sylaza.vietmobi.music.library.models.Playlist;
import com.sylaza.vietmobi.music.library.models.Song;
import com.sylaza.vietmobi.music.library.utilitys.MusicMp3Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: section-title Strings followed by the Song, Album, Artist, Playlist or Genre
 * items of that section. A tap on an item reports it with its type code (0 song, 1 album,
 * 2 artist, 4 playlist, 5 genre); titles do not react.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The codes double as the type reported on tap; no class maps to 3.
     */
    private static final int TYPE_SONG = 0;
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_ARTIST = 2;
    private static final int TYPE_PLAYLIST = 4;
    private static final int TYPE_GENRE = 5;
    /**
     * Any entry that is not one of the five model classes gets this code, so a String, or even a
     * null entry, is drawn as a header.
     */
    private static final int TYPE_TITLE = 10;

    private Activity mContext;
    /**
     * Starts empty; updateSearchResults may also set null, which getItemCount treats as no rows.
     */
    private List<Object> searchResults = new ArrayList<>();
    private OnClickItemSearch onClickItemSearch;

    public SearchAdapter(BaseActivity context) {
        this.mContext = context;
    }

    public void setOnClickItemSearch(OnClickItemSearch onClickItemSearch) {
        this.onClickItemSearch = onClickItemSearch;
    }

    /**
     * Replaces the results without redrawing; the caller notifies.
     */
    public void updateSearchResults(List<Object> searchResults) {
        // The given list is kept, not copied, so edits the caller makes to it appear at the next
        // notify.
        this.searchResults = searchResults;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = searchResults.get(position);
        if (item instanceof Song) return TYPE_SONG;
        if (item instanceof Album) return TYPE_ALBUM;
        if (item instanceof Artist) return TYPE_ARTIST;
        if (item instanceof Playlist) return TYPE_PLAYLIST;
        if (item instanceof Genre) return TYPE_GENRE;
        return TYPE_TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every non-header type shares folder_item; the type only changes what onBindViewHolder
        // puts in it.
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_search_header, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = searchResults.get(position);
        // Headers are recognised by holder class, which matches TYPE_TITLE because the holder was
        // created for that type.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(String.valueOf(item));
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        // Recomputes the type to know which cast is valid for this entry.
        switch (getItemViewType(position)) {
            case TYPE_SONG:
                Song song = (Song) item;
                itemHolder.bind(song.title, song.artistName);
                itemHolder.showArt(song.albumId, R.drawable.ic_song_error);
                break;
            case TYPE_ALBUM:
                Album album = (Album) item;
                itemHolder.bind(album.title, album.artistName);
                itemHolder.showArt(album.id, R.drawable.ic_album_error);
                break;
            case TYPE_ARTIST:
                Artist artist = (Artist) item;
                // Reuses ArtistAdapter's formatting so artist rows read the same as on the artists
                // screen.
                itemHolder.bind(artist.name, ArtistAdapter.getCounts(mContext, artist));
                itemHolder.showIcon(R.drawable.ic_tab_artists);
                break;
            case TYPE_PLAYLIST:
                Playlist playlist = (Playlist) item;
                // Playlists and genres show only a song count, pluralised by that count.
                itemHolder.bind(playlist.name, mContext.getResources().getQuantityString(R.plurals.screens_song_count, playlist.songCount, playlist.songCount));
                itemHolder.showIcon(R.drawable.ic_tab_playlist);
                break;
            case TYPE_GENRE:
                Genre genre = (Genre) item;
                itemHolder.bind(genre.genreName, mContext.getResources().getQuantityString(R.plurals.screens_song_count, genre.songCount, genre.songCount));
                itemHolder.showIcon(R.drawable.ic_tab_genre);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return searchResults != null ? searchResults.size() : 0;
    }

    public interface OnClickItemSearch {
        /**
         * type is one of the codes above; headers never call it, since TitleHolder sets no click
         * listener.
         */
        void onClick(Object item, int type);
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        protected TextView title;

        public TitleHolder(View view) {
            super(view);
            title = view.findViewById(R.id.search_header_title);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title, subtitle;
        protected ImageView image;

        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.songTitle);
            subtitle = view.findViewById(R.id.songArtist);
            image = view.findViewById(R.id.list_image);
            view.findViewById(R.id.expanded_menu).setVisibility(View.GONE);
            // The overflow menu is hidden and the divider made transparent, as in the other
            // folder_item lists.
            view.findViewById(R.id.divider).setAlpha(0.0f);
            view.setOnClickListener(this);
        }

        void bind(String titleText, String subtitleText) {
            title.setText(titleText);
            subtitle.setText(subtitleText);
        }

        void showIcon(int drawableRes) {
            // A recycled holder may still have a cover load pending from a song or album row;
            // cancelling it keeps that cover from landing over the icon.
            ImageLoader.getInstance().cancelDisplayTask(image);
            image.setImageResource(drawableRes);
        }

        /**
         * Loads the album cover, with the placeholder while loading and when there is none.
         */
        void showArt(long albumId, int placeholderRes) {
            // The cover URI comes from the album id, so a song row shows its album's cover;
            // resetting before the load clears any image left by a recycled row.
            ImageLoader.getInstance().displayImage(MusicMp3Utils.getAlbumArtUri(albumId).toString(), image,
                    new DisplayImageOptions.Builder().cacheInMemory(true)
                            .showImageOnLoading(placeholderRes)
                            .showImageOnFail(placeholderRes)
                            .resetViewBeforeLoading(true).build());
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A stale or not yet laid-out row reports NO_POSITION and is ignored; otherwise the
            // entry and its type code go to the listener.
            if (onClickItemSearch != null && position != RecyclerView.NO_POSITION) {
                onClickItemSearch.onClick(searchResults.get(position), SearchAdapter.this.getItemViewType(position));
            }
        }
    }
}
