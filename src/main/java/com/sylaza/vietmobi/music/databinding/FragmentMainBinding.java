/*
 * Exposes the fragment_main views, namely a tab strip, an app toolbar and a pager, as final
 * fields, along with static factories that inflate the layout or bind an existing root. The
 * overloads without a component get the default binding component and forward to deprecated twins.
 * Those twins hand the layout id to ViewDataBinding. The returned binding assigns the three fields
 * once, through the protected constructor.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_main: the app toolbar, the tab strip and the pager it follows.
 */
public abstract class FragmentMainBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.sylaza.vietmobi.music.ui.widgets.tablayout.TabLayout tabs;
    @NonNull
    public final com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp toolbarApp;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount
        , com.sylaza.vietmobi.music.ui.widgets.tablayout.TabLayout tabs
        , com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp toolbarApp
        , android.support.v4.view.ViewPager viewpager
    ) {
        // localFieldCount is the count of observed fields; the concrete binding supplies 0.
        super(bindingComponent, root, localFieldCount);
        // These run before any factory returns, the only chance to set the final fields.
        this.tabs = tabs;
        this.toolbarApp = toolbarApp;
        this.viewpager = viewpager;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding of a newly inflated fragment_main; with attachToRoot true the root
        // is added to root.
        return android.databinding.ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given container layout parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the parentless form of the inflation above.
        return android.databinding.ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_main, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_main layout.
     */
    public static FragmentMainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // If the view comes from another binding layout, the result has another type and this cast
        // throws ClassCastException.
        return (FragmentMainBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_main);
    }


}
