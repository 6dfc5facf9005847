/*
 * Wraps the fragment_playback_controls layout, whose only field is its root FrameLayout. inflate
 * creates the tree from that layout, and bind wraps an existing one. Overloads without a component
 * pass DataBindingUtil's default on to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
 */
package com.sylaza.vietmobi.music.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sylaza.vietmobi.music.R;

public abstract class FragmentPlaybackControlsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The subclass passes the root FrameLayout here as the single view.
   */
  protected FragmentPlaybackControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return android.databinding.ViewDataBinding.<FragmentPlaybackControlsBinding>inflateInternal(inflater, R.layout.fragment_playback_controls, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Builds a detached tree with no parent and no attach.
    return android.databinding.ViewDataBinding.<FragmentPlaybackControlsBinding>inflateInternal(inflater, R.layout.fragment_playback_controls, null, false, bindingComponent);
  }

  public static FragmentPlaybackControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackControlsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found for view with this layout id.
    return (FragmentPlaybackControlsBinding)bind(bindingComponent, view, R.layout.fragment_playback_controls);
  }
}
