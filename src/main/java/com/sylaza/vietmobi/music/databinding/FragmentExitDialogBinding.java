/*
 * Gives typed, non-null access to the exit dialog's ad container and its two buttons, plus static
 * factories that create a binding for the fragment_exit_dialog layout. Each inflate and bind
 * overload ends in a library call carrying that layout id. The library builds the concrete
 * subclass, which passes the views it found to the protected constructor. The final fields are set
 * there once and never reassigned.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_exit_dialog: the ad container and the two buttons.
 */
public abstract class FragmentExitDialogBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.view.View cancel;
    /**
     * Like cancel, typed as plain View, so any view class in the layout fits the cast, and only
     * View members are available without a further cast.
     */
    @NonNull
    public final android.view.View exit;
    /**
     * Typed as ViewGroup, so child views can be added to or removed from it at run time.
     */
    @NonNull
    public final android.view.ViewGroup llAdsContainerExit;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentExitDialogBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View cancel
        , android.view.View exit
        , android.view.ViewGroup llAdsContainerExit
    ) {
        // localFieldCount sizes the base class's table of observed fields;
        // FragmentExitDialogBindingImpl passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.exit = exit;
        this.llAdsContainerExit = llAdsContainerExit;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentExitDialogBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_exit_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, no layout parameters come from a parent and the root is not attached;
        // the caller places it, for example into a dialog.
        return android.databinding.ViewDataBinding.<FragmentExitDialogBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_exit_dialog, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_exit_dialog layout.
     */
    public static FragmentExitDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentExitDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding the library creates for the view, and the result is
        // narrowed to this type.
        return (FragmentExitDialogBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_exit_dialog);
    }


}
