/*
 * Gives typed access to the five views of the nav_header layout: the album image, two views kept
 * as plain View, and the song's title and artist text. The inflate overloads build the tree from
 * nav_header and the bind overloads wrap one that already exists, both through ViewDataBinding.
 * The overloads without a component use DataBindingUtil's default. Every field is final and is set
 * only by the constructor.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of nav_header, the drawer header showing the current song.
 */
public abstract class NavHeaderBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView albumArt;
    /**
     * Declared as View, so callers need a cast for anything beyond View methods; the same holds
     * for imageNavTitle.
     */
    @NonNull
    public final android.view.View imageLogo;
    @NonNull
    public final android.view.View imageNavTitle;
    @NonNull
    public final android.widget.TextView songArtist;
    @NonNull
    public final android.widget.TextView songTitle;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected NavHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView albumArt
        , android.view.View imageLogo
        , android.view.View imageNavTitle
        , android.widget.TextView songArtist
        , android.widget.TextView songTitle
    ) {
        // localFieldCount sizes the base class's observed-field listener store; the binding for
        // this layout passes 0.
        super(bindingComponent, root, localFieldCount);
        this.albumArt = albumArt;
        this.imageLogo = imageLogo;
        this.imageNavTitle = imageNavTitle;
        this.songArtist = songArtist;
        this.songTitle = songTitle;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates nav_header, attached to root or only sized by it, and returns
        // the binding for the new tree.
        return android.databinding.ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.nav_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attaching, the header view is returned without parent layout
        // parameters for the caller to place.
        return android.databinding.ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.nav_header, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a nav_header layout.
     */
    public static NavHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from nav_header, whose id the base bind
        // uses to choose the binding.
        return (NavHeaderBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.nav_header);
    }


}
