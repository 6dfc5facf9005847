/*
 * Gives typed access to six views of the fragment_playlist_detail layout: three text views, a back
 * image view, a progress bar and a BaseRecyclerView list. Instances come from inflate, which
 * builds the tree from that layout, or from bind, which wraps an existing tree. Overloads without
 * a component supply DataBindingUtil's default and defer to the deprecated overloads, which pass
 * the layout id to ViewDataBinding.
 */
package com.sylaza.vietmobi.music.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView;

public abstract class FragmentPlaylistDetailBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final AppCompatImageView backDetail;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as BaseRecyclerView, so that type's own methods are usable without a cast.
   */
  @NonNull
  public final BaseRecyclerView recyclerview;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass each view in its matching
   * position. The three TextView parameters would accept one another's views without any compile
   * error.
   */
  protected FragmentPlaylistDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView albumTitle, AppCompatImageView backDetail, TextView listEmpty,
      TextView noData, ProgressBar progressBar, BaseRecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTitle = albumTitle;
    this.backDetail = backDetail;
    this.listEmpty = listEmpty;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return android.databinding.ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and no attach, giving a detached tree.
    return android.databinding.ViewDataBinding.<FragmentPlaylistDetailBinding>inflateInternal(inflater, R.layout.fragment_playlist_detail, null, false, bindingComponent);
  }

  public static FragmentPlaylistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found for view with this layout id.
    return (FragmentPlaylistDetailBinding)bind(bindingComponent, view, R.layout.fragment_playlist_detail);
  }
}
