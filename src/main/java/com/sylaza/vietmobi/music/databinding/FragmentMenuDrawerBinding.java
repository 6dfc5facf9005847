/*
 * Gives typed access to an inflated fragment_menu_drawer tree: the RecyclerView of menu entries
 * and the nested binding of the included nav_header. FragmentMenuDrawerBindingImpl builds it from
 * the views array that mapBindings returns, passing bindings[2] as menuList and bindings[1] as
 * navHeader. Since navHeader is registered as a contained binding, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings on the outer binding all reach it. The
 * static inflate and bind overloads route to ViewDataBinding with R.layout.fragment_menu_drawer,
 * filling in DataBindingUtil's default component when none is given.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_menu_drawer: the included nav_header and the menu list.
 */
public abstract class FragmentMenuDrawerBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView menuList;
    /**
     * This is a binding, not a view; its own fields give the header's views, and its getRoot()
     * gives the included root.
     */
    @NonNull
    public final com.sylaza.vietmobi.music.databinding.NavHeaderBinding navHeader;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentMenuDrawerBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView menuList
        , com.sylaza.vietmobi.music.databinding.NavHeaderBinding navHeader
    ) {
        // The base constructor runs first so the binding exists before setContainedBinding links
        // navHeader to it.
        super(bindingComponent, root, localFieldCount);
        this.menuList = menuList;
        this.navHeader = navHeader;
        // The included binding reports to this one, so a rebind here reaches it too.
        setContainedBinding(this.navHeader);
    }

    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params; with attachToRoot true the drawer view is also added to
        // root.
        return android.databinding.ViewDataBinding.<FragmentMenuDrawerBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_menu_drawer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view's layout_ attributes are dropped.
        return android.databinding.ViewDataBinding.<FragmentMenuDrawerBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_menu_drawer, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_menu_drawer layout.
     */
    public static FragmentMenuDrawerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMenuDrawerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The mapper picks the binding by this layout id, so the cast relies on view being the
        // root of a fragment_menu_drawer.
        return (FragmentMenuDrawerBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_menu_drawer);
    }


}
