/*
 * Gives typed access to an inflated fragment_loading_dialog view tree, which exposes only its
 * root. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, both with R.layout.fragment_loading_dialog. The overloads without a
 * component argument pass DataBindingUtil's default component and otherwise behave like the
 * deprecated ones. The concrete subclass comes from the app's mapper; this class only casts what
 * it returns.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for fragment_loading_dialog. The layout has no views with ids, so only the root is held.
 */
public abstract class FragmentLoadingDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields; the Impl passes 0.
     */
    protected FragmentLoadingDialogBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same result as the deprecated overload, with the process-wide default component filled
        // in.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params; with attachToRoot true the inflated view is also added to
        // root.
        return android.databinding.ViewDataBinding.<FragmentLoadingDialogBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_loading_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view's layout_ attributes are dropped; a dialog that sets its
        // own window size, as BaseDialog can, does not depend on them.
        return android.databinding.ViewDataBinding.<FragmentLoadingDialogBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_loading_dialog, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_loading_dialog layout.
     */
    public static FragmentLoadingDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoadingDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The mapper picks the binding by this layout id, so the cast relies on view being the
        // root of a fragment_loading_dialog.
        return (FragmentLoadingDialogBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_loading_dialog);
    }


}
