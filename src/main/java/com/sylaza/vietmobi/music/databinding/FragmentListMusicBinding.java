/*
 * Holds the one list view of the fragment_list_music layout and gives static ways to create the
 * binding, either by inflating the layout or by binding an existing root. The overloads without a
 * component use the default binding component and delegate to deprecated twins. Those twins pass
 * the layout id to ViewDataBinding to create the binding, which sets the single final field
 * through the protected constructor.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_list_music, the queue page of the now-playing pager.
 */
public abstract class FragmentListMusicBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView queueRecyclerview;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentListMusicBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView queueRecyclerview
    ) {
        // localFieldCount counts the observed fields, which is 0 for this layout.
        super(bindingComponent, root, localFieldCount);
        // Assigned before any factory returns the binding, and never again, since the field is
        // final.
        this.queueRecyclerview = queueRecyclerview;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentListMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentListMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_list_music and returns its binding; with attachToRoot true the root
        // joins root.
        return android.databinding.ViewDataBinding.<FragmentListMusicBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_list_music, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no container layout parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentListMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the same inflation as the form above, with a null parent and no attach.
        return android.databinding.ViewDataBinding.<FragmentListMusicBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_list_music, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_list_music layout.
     */
    public static FragmentListMusicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentListMusicBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only for a fragment_list_music root; a root from another binding layout
        // makes it throw ClassCastException.
        return (FragmentListMusicBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_list_music);
    }


}
