/*
 * Exposes the four views of the genre detail screen, including a title, a back image and a song
 * list, and offers static factories for the fragment_genre_detail layout. The overloads without a
 * component fetch the default binding component and forward to their deprecated twins, which hand
 * the layout id to ViewDataBinding. The binding that comes back fills the final fields through the
 * protected constructor, once.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_genre_detail: back button, title, song list and its empty view.
 */
public abstract class FragmentGenreDetailBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView albumTitle;
    @NonNull
    public final android.widget.ImageView backDetail;
    @NonNull
    public final com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView list;
    /**
     * Typed only as View, so callers can use View methods such as visibility, but reaching
     * anything more specific needs a cast.
     */
    @NonNull
    public final android.view.View listEmpty;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentGenreDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView albumTitle
        , android.widget.ImageView backDetail
        , com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView list
        , android.view.View listEmpty
    ) {
        // localFieldCount is the number of observed fields; the concrete binding passes 0.
        super(bindingComponent, root, localFieldCount);
        // Set here, before any factory returns, because the fields are final.
        this.albumTitle = albumTitle;
        this.backDetail = backDetail;
        this.list = list;
        this.listEmpty = listEmpty;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned binding is tied to the fresh fragment_genre_detail root; with attachToRoot
        // true that root is also added to root.
        return android.databinding.ViewDataBinding.<FragmentGenreDetailBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_genre_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and gets no container layout parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGenreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null and false make this the parentless form of the inflation above.
        return android.databinding.ViewDataBinding.<FragmentGenreDetailBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_genre_detail, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_genre_detail layout.
     */
    public static FragmentGenreDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGenreDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // A view from another data-binding layout yields a binding of another type, and this cast
        // then throws ClassCastException.
        return (FragmentGenreDetailBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_genre_detail);
    }


}
