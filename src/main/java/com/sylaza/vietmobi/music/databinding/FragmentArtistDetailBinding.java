/*
 * Gives typed, non-null access to the four views of the artist-detail layout, plus static
 * factories that build a binding for it. Each inflate and bind overload ends in a library call
 * that carries R.layout.fragment_artist_detail. The library creates the concrete subclass, which
 * passes the views it found to the protected constructor. The final fields are set only there, so
 * the references stay fixed for the binding's lifetime.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_artist_detail: back button, title, list and its empty view.
 */
public abstract class FragmentArtistDetailBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Typed as the app's BaseRecyclerView, so the layout's list view must be of that class or a
     * subclass, or the cast made while the binding is built fails.
     */
    @NonNull
    public final com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView recyclerview;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentArtistDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBack
        , com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView recyclerview
        , android.widget.TextView tvEmpty
        , android.widget.TextView tvTitle
    ) {
        // localFieldCount sizes the base class's table of observed fields;
        // FragmentArtistDetailBindingImpl passes 0 since it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerview = recyclerview;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentArtistDetailBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_artist_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means no layout parameters are taken from a parent and nothing is
        // attached; the caller places the returned root itself.
        return android.databinding.ViewDataBinding.<FragmentArtistDetailBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_artist_detail, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_artist_detail layout.
     */
    public static FragmentArtistDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentArtistDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding the library creates for the view, and the result is
        // narrowed to this type.
        return (FragmentArtistDetailBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_artist_detail);
    }


}
