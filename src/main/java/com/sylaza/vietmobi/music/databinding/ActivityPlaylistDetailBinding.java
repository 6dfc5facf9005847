/*
 * Gives typed access to the two views of activity_playlist_detail, a toolbar and a frame layout,
 * plus static entry points that create the binding. These either inflate the layout or wrap a root
 * that is already inflated. The fields are set only in the constructor, which a subclass calls
 * with views taken from its bindings array. The overloads without a component fall back to
 * DataBindingUtil's default.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of activity_playlist_detail: a toolbar above the container that receives the
 * playlist fragment.
 */
public abstract class ActivityPlaylistDetailBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected ActivityPlaylistDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , android.support.v7.widget.Toolbar toolbar
    ) {
        // Passes the observed-field count on to the library. The subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the usual entry point. It differs from the four-argument form only in supplying
        // the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate paths end here with activity_playlist_detail as the layout id. With
        // attachToRoot true, the new tree joins root.
        return android.databinding.ViewDataBinding.<ActivityPlaylistDetailBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_playlist_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout parameters from a container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the tree stays detached until the caller adds it.
        return android.databinding.ViewDataBinding.<ActivityPlaylistDetailBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_playlist_detail, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a activity_playlist_detail layout.
     */
    public static ActivityPlaylistDetailBinding bind(@NonNull android.view.View view) {
        // If the view already carries a binding, that binding is returned.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlaylistDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view is the root of an activity_playlist_detail tree.
        return (ActivityPlaylistDetailBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.activity_playlist_detail);
    }


}
