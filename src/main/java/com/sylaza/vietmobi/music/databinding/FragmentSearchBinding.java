/*
 * Exposes non-null, final view fields for the fragment_search layout, along with static methods
 * that either inflate that layout or bind an existing view of it. Overloads without a binding
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those overloads call inflateInternal with R.layout.fragment_search, or cast the parent's bind
 * result. Each field is assigned once, by the protected constructor, from views that a concrete
 * subclass has already cast.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentSearchBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView albumTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView backDetail;
    @NonNull
    public final android.widget.FrameLayout flDetail;
    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;

    /**
     * Views are received in the same order as the field declarations. localFieldCount goes to the
     * parent unchanged.
     */
    protected FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView albumTitle
        , android.support.v7.widget.AppCompatImageView backDetail
        , android.widget.FrameLayout flDetail
        , android.widget.LinearLayout main
        , android.widget.ProgressBar progressBar
        , android.support.v7.widget.RecyclerView recyclerview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.albumTitle = albumTitle;
        this.backDetail = backDetail;
        this.flDetail = flDetail;
        this.main = main;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With attachToRoot false, root
     * only provides layout parameters.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses a null parent and does not attach, so the caller places binding.getRoot() into the
     * hierarchy.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_search, null, false, bindingComponent);
    }
    /**
     * Does not inflate anything. It builds a binding around a view tree that is already present.
     */
    public static FragmentSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the parent's bind returns the binding for fragment_search.
     */
    @Deprecated
    public static FragmentSearchBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentSearchBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_search);
    }


}
