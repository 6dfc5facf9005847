/*
 * Exposes the five views of the genre screen as public final fields and offers static factories
 * that either inflate the fragment_genre layout or wrap a root that is already inflated. Each
 * overload without a component argument fetches the default binding component and forwards to its
 * deprecated twin. That twin passes the layout id to ViewDataBinding, which creates the binding
 * for it. The fields are filled once, through the protected constructor, and never change
 * afterwards.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_genre: the refreshable list, its progress and empty views, and
 * fl_detail, the container for the genre detail.
 */
public abstract class FragmentGenreBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout flDetail;
    @NonNull
    public final android.widget.TextView listEmpty;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView recyclerview;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipRefresh;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentGenreBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout flDetail
        , android.widget.TextView listEmpty
        , android.widget.ProgressBar progressBar
        , com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView recyclerview
        , android.support.v4.widget.SwipeRefreshLayout swipRefresh
    ) {
        // localFieldCount sizes the base class's set of observed fields; the concrete binding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so these assignments are the only point where the views can be
        // set, and they happen before any factory returns.
        this.flDetail = flDetail;
        this.listEmpty = listEmpty;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.swipRefresh = swipRefresh;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_genre through DataBindingUtil and returns the binding
        // tied to the new root; with attachToRoot true the root is also added to root.
        return android.databinding.ViewDataBinding.<FragmentGenreBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_genre, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false makes this the same inflation as the three-argument form with no
        // parent.
        return android.databinding.ViewDataBinding.<FragmentGenreBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_genre, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_genre layout.
     */
    public static FragmentGenreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGenreBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // If the view belongs to another data-binding layout, the binding returned has another
        // type and this cast throws ClassCastException.
        return (FragmentGenreBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_genre);
    }


}
