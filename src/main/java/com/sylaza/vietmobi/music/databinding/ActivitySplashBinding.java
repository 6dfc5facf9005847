/*
 * Gives typed access to an inflated activity_splash view tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_splash, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component argument only fill in
 * DataBindingUtil's default component. The concrete subclass comes from the app's mapper; this
 * class only casts what it returns.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for activity_splash. The layout has no views with ids, so only the root is held.
 */
public abstract class ActivitySplashBinding extends android.databinding.ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields; the Impl passes 0.
     */
    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that have no component of instance adapters get the same result as the
        // deprecated overload, through the process-wide default.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated view; with attachToRoot true the view is
        // also added to root.
        return android.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root view's layout_ attributes have nothing to resolve against and
        // are dropped, so use the three-argument inflate when the parent is known.
        return android.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.activity_splash, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a activity_splash layout.
     */
    public static ActivitySplashBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The mapper picks the binding by the layout id given here, so the cast relies on view
        // really being the root of this layout.
        return (ActivitySplashBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.activity_splash);
    }


}
