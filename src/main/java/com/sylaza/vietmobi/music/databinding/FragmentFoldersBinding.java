/*
 * Gives typed, non-null access to the ten views of the folders layout: toolbar, header texts, the
 * all-folders switch, shadow, list, progress bar and a container. It also provides static
 * factories that create a binding for it. Each inflate and bind overload ends in a library call
 * that receives R.layout.fragment_folders. The library builds the concrete subclass, which passes
 * the views it found to the protected constructor, where the final fields are assigned once.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_folders. FoldersFragment and DetailsFragment also look most of them
 * up by id, so the ids here must stay those.
 */
public abstract class FragmentFoldersBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView allfolders;
    @NonNull
    public final android.widget.TextView dash;
    /**
     * Typed only as ViewGroup, so the layout may use any container class here, and only ViewGroup
     * members are reachable without a cast.
     */
    @NonNull
    public final android.view.ViewGroup fragmentContainer;
    /**
     * Typed as RelativeLayout, so the header in the layout must be one, or the cast fails while
     * the binding is built.
     */
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * A plain support RecyclerView, unlike the BaseRecyclerView used by the album, artist and
     * artist-music bindings.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.TextView selectedfolder;
    /**
     * The framework Switch class; the layout must use that same class for the cast to succeed.
     */
    @NonNull
    public final android.widget.Switch switchAllFolder;
    /**
     * Typed as plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final android.view.View tShadow;
    /**
     * Typed as the app's ToolbarApp, so the toolbar view in the layout must be that class or a
     * subclass of it.
     */
    @NonNull
    public final com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp toolbar;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentFoldersBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView allfolders
        , android.widget.TextView dash
        , android.view.ViewGroup fragmentContainer
        , android.widget.RelativeLayout header
        , android.widget.ProgressBar progressBar
        , android.support.v7.widget.RecyclerView recyclerview
        , android.widget.TextView selectedfolder
        , android.widget.Switch switchAllFolder
        , android.view.View tShadow
        , com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp toolbar
    ) {
        // localFieldCount sizes the base class's table of observed fields;
        // FragmentFoldersBindingImpl passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.allfolders = allfolders;
        this.dash = dash;
        this.fragmentContainer = fragmentContainer;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.selectedfolder = selectedfolder;
        this.switchAllFolder = switchAllFolder;
        this.tShadow = tShadow;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentFoldersBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_folders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, no layout parameters are taken from one and the root is not attached;
        // the caller must add it to a hierarchy.
        return android.databinding.ViewDataBinding.<FragmentFoldersBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_folders, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_folders layout.
     */
    public static FragmentFoldersBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFoldersBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create for the view, and the result is
        // narrowed to this type.
        return (FragmentFoldersBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_folders);
    }


}
