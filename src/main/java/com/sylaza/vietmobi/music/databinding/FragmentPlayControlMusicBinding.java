/*
 * Gives typed access to the two views of the fragment_play_control_music layout. The inflate
 * overloads build the view tree from that layout, and the bind overloads wrap a tree that already
 * exists. Both hand the work to ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default one. The constructor only stores the views it is handed, so they stay
 * fixed for the life of the binding.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of fragment_play_control_music: the rotating album art and the blurred copy
 * behind it.
 */
public abstract class FragmentPlayControlMusicBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.sylaza.vietmobi.music.ui.widgets.RotatingFanView albumArt;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView albumArtBlurred;

    /**
     * The views arrive in the same (alphabetical) order as the fields.
     */
    protected FragmentPlayControlMusicBinding(Object bindingComponent, View root, int localFieldCount
        , com.sylaza.vietmobi.music.ui.widgets.RotatingFanView albumArt
        , android.support.v7.widget.AppCompatImageView albumArtBlurred
    ) {
        // localFieldCount sizes the base class's store of observed-field listeners; a subclass
        // with nothing to observe passes 0.
        super(bindingComponent, root, localFieldCount);
        this.albumArt = albumArt;
        this.albumArtBlurred = albumArtBlurred;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentPlayControlMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever was set with setDefaultComponent,
        // which is null when none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlayControlMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attached to root or only sized by it, and returns
        // the binding made for the new tree, typed as this class.
        return android.databinding.ViewDataBinding.<FragmentPlayControlMusicBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_play_control_music, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlayControlMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPlayControlMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the new root gets no layout parameters from a
        // parent and is returned unattached, so the caller must add it to a view group.
        return android.databinding.ViewDataBinding.<FragmentPlayControlMusicBinding>inflateInternal(inflater, com.sylaza.vietmobi.music.R.layout.fragment_play_control_music, null, false, bindingComponent);
    }
    /**
     * The view must be the root of a fragment_play_control_music layout.
     */
    public static FragmentPlayControlMusicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlayControlMusicBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_play_control_music, since the base bind
        // picks the binding by that layout id.
        return (FragmentPlayControlMusicBinding)bind(bindingComponent, view, com.sylaza.vietmobi.music.R.layout.fragment_play_control_music);
    }


}
