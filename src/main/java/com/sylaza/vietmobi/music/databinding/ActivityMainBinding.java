/*
 * Binding for the activity_main layout. Its views arrive once through the constructor and are kept
 * in final fields. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_main. Overloads taking no component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view tree that is already inflated rather
 * than inflating a new one. The class is abstract, so instances come from these factory methods,
 * not from the constructor directly.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of activity_main. The root is the drawer; MainActivity itself looks its views up
 * by id, so these fields only mirror the layout.
 */
public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout banner;
    @NonNull
    public final android.widget.RelativeLayout contentRoot;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.view.ViewGroup fragmentContainer;
    @NonNull
    public final android.view.ViewGroup navView;
    @NonNull
    public final android.view.ViewGroup quickcontrolsContainer;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout banner
        , android.widget.RelativeLayout contentRoot
        , android.support.v4.widget.DrawerLayout drawerLayout
        , android.view.ViewGroup fragmentContainer
        , android.view.ViewGroup navView
        , android.view.ViewGroup quickcontrolsContainer
    ) {
        // ViewDataBinding keeps the root and the binding component; localFieldCount is passed
        // through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.contentRoot = contentRoot;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.navView = navView;
        this.quickcontrolsContainer = quickcontrolsContainer;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the app's default binding component filled in.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root only
        // provides layout parameters.
        return android.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout root's own layout_* attributes are not applied until
        // it is added somewhere.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns a detached tree that the caller must add to
        // a parent or set as content.
        return android.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_main, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a activity_main layout.
     */
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        // Uses the default component, like the inflate overloads that take none.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Hands this layout's id to ViewDataBinding.bind; the cast holds because the binding
        // created for that layout id is a subclass of this class.
        return (ActivityMainBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.activity_main);
    }


}
