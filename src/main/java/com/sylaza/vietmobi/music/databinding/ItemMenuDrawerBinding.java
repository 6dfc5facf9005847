/*
 * Declares three typed views for the item_menu_drawer layout, together with static factories that
 * inflate that layout or bind an existing view of it. The non-deprecated overloads add
 * DataBindingUtil's default component and delegate. The deprecated ones either call
 * inflateInternal with the layout id or cast the parent's bind result. The protected constructor
 * assigns each final field once.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemMenuDrawerBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.LinearLayout mainItem;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView title;

    /**
     * The three views arrive in field-declaration order, already cast. localFieldCount passes
     * straight through to the parent.
     */
    protected ItemMenuDrawerBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView icon
        , android.widget.LinearLayout mainItem
        , android.support.v7.widget.AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.mainItem = mainItem;
        this.title = title;
    }

    /**
     * If attachToRoot is true, the inflated item is added to root. Otherwise root only supplies
     * layout parameters, which suits items that a list container adds itself.
     */
    @NonNull
    public static ItemMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<ItemMenuDrawerBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.item_menu_drawer, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without any parent, so the returned root has no parent-derived layout parameters.
     */
    @NonNull
    public static ItemMenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMenuDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<ItemMenuDrawerBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.item_menu_drawer, null, false, bindingComponent);
    }
    /**
     * Creates a binding for a view already inflated from item_menu_drawer. No new views are made.
     */
    public static ItemMenuDrawerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuDrawerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the parent's bind producing the binding for item_menu_drawer.
        return (ItemMenuDrawerBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.item_menu_drawer);
    }


}
