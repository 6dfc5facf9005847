/*
 * Wraps one inflated custom_tablayout tab view and exposes its icon and title as final fields, set
 * once in the constructor. The static inflate and bind overloads all route to ViewDataBinding with
 * R.layout.custom_tablayout. The overloads without a component argument pass DataBindingUtil's
 * default component, so both forms give the same binding. A caller gets an instance only through
 * these factories or the mapper, since the constructor is protected.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of custom_tablayout, the view of one tab: an icon above a title.
 */
public abstract class CustomTablayoutBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected CustomTablayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTitle
    ) {
        // localFieldCount sizes the base class's table of observed fields; the subclass decides
        // it.
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the tab view; with attachToRoot true the view is also
        // added to root.
        return android.databinding.ViewDataBinding.<CustomTablayoutBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.custom_tablayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CustomTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view's layout_ attributes are dropped, so a tab inflated this
        // way keeps none of its size attributes until it gets a parent.
        return android.databinding.ViewDataBinding.<CustomTablayoutBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.custom_tablayout, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a custom_tablayout layout.
     */
    public static CustomTablayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomTablayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The mapper picks the binding by this layout id, so the cast relies on view being the
        // root of a custom_tablayout.
        return (CustomTablayoutBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.custom_tablayout);
    }


}
