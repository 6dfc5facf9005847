/*
 * Declares typed, non-null view fields for the fragment_recyclerview layout, together with static
 * factories that create a binding for it or attach one to an existing view. Every factory overload
 * that has no binding-component argument fills in DataBindingUtil's default component and forwards
 * to the overload that takes one. Those overloads either call inflateInternal with this layout's
 * id or cast the result of the parent's bind. The view fields are final and are set exactly once,
 * by the protected constructor. A concrete subclass must therefore supply each view when it calls
 * that constructor.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentRecyclerviewBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.sylaza.vietmobi.music.library.widgets.FastScroller fastscroller;
    @NonNull
    public final android.widget.FrameLayout flDetail;
    @NonNull
    public final android.widget.TextView listEmpty;
    @NonNull
    public final android.widget.RelativeLayout main;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView recyclerview;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipRefresh;

    /**
     * localFieldCount is handed straight to the parent as the number of observable fields the
     * subclass watches. The views arrive already cast, in the same order in which the fields are
     * declared.
     */
    protected FragmentRecyclerviewBinding(Object bindingComponent, View root, int localFieldCount
        , com.sylaza.vietmobi.music.library.widgets.FastScroller fastscroller
        , android.widget.FrameLayout flDetail
        , android.widget.TextView listEmpty
        , android.widget.RelativeLayout main
        , android.widget.ProgressBar progressBar
        , com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView recyclerview
        , android.support.v4.widget.SwipeRefreshLayout swipRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fastscroller = fastscroller;
        this.flDetail = flDetail;
        this.listEmpty = listEmpty;
        this.main = main;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.swipRefresh = swipRefresh;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it. When it is true, the view is added to root.
     */
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentRecyclerviewBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_recyclerview, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and with attachToRoot false. The caller must add binding.getRoot()
     * to a container itself.
     */
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentRecyclerviewBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_recyclerview, null, false, bindingComponent);
    }
    /**
     * Wraps a view that has already been inflated instead of creating a new one. The cast in the
     * overload below assumes the parent's bind produced a binding for fragment_recyclerview.
     */
    public static FragmentRecyclerviewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecyclerviewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentRecyclerviewBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_recyclerview);
    }


}
