/*
 * Declares nine typed, non-null views for the layout_custom_toolbar layout, together with static
 * factories that produce a binding for it. There is a search field with a clear button, three
 * image buttons, two text views, and the two containers llRight and rlSearch. The overloads
 * without a binding component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those either call inflateInternal with R.layout.layout_custom_toolbar or
 * cast the parent's bind result. The protected constructor is the only place that assigns the
 * final fields. A concrete subclass must therefore locate and cast all nine views before calling
 * it.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCustomToolbarBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.AppCompatEditText edtSearch;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageClear;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivLeft;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivRight;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivRightNext;
    @NonNull
    public final android.widget.LinearLayout llRight;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView title;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleRight;

    /**
     * Parameters follow the same order as the field declarations. A subclass that passes views in
     * another order would assign them to the wrong fields, for example swapping ivRight and
     * ivRightNext, since both share the AppCompatImageView type. localFieldCount goes directly to
     * the parent.
     */
    protected LayoutCustomToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatEditText edtSearch
        , android.support.v7.widget.AppCompatImageView imageClear
        , android.support.v7.widget.AppCompatImageView ivLeft
        , android.support.v7.widget.AppCompatImageView ivRight
        , android.support.v7.widget.AppCompatImageView ivRightNext
        , android.widget.LinearLayout llRight
        , android.widget.RelativeLayout rlSearch
        , android.support.v7.widget.AppCompatTextView title
        , android.support.v7.widget.AppCompatTextView titleRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.edtSearch = edtSearch;
        this.imageClear = imageClear;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivRightNext = ivRightNext;
        this.llRight = llRight;
        this.rlSearch = rlSearch;
        this.title = title;
        this.titleRight = titleRight;
    }

    /**
     * With attachToRoot true, the toolbar view is added to root as it is inflated. With false,
     * root is used only to compute layout parameters.
     */
    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<LayoutCustomToolbarBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.layout_custom_toolbar, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and without attaching. The caller must add binding.getRoot() to
     * a container.
     */
    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<LayoutCustomToolbarBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.layout_custom_toolbar, null, false, bindingComponent);
    }
    /**
     * Wraps a toolbar view that has already been inflated, for example one that is already part of
     * the screen's hierarchy, instead of inflating a new one.
     */
    public static LayoutCustomToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCustomToolbarBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the parent's bind returns a binding created for layout_custom_toolbar.
        return (LayoutCustomToolbarBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.layout_custom_toolbar);
    }


}
