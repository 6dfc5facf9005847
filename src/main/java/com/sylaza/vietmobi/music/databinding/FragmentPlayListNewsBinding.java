/*
 * Exposes the five views of the fragment_play_list_news layout as final fields and offers static
 * ways to get an instance. inflate builds a fresh view tree from that layout, and bind wraps a
 * tree that is already inflated. The overloads without a bindingComponent pass DataBindingUtil's
 * default component to the deprecated overloads, which call into ViewDataBinding with
 * R.layout.fragment_play_list_news. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.sylaza.vietmobi.music.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.widgets.floating.RapidFloatingActionButton;
import com.sylaza.vietmobi.music.library.widgets.floating.RapidFloatingActionLayout;

public abstract class FragmentPlayListNewsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final RapidFloatingActionButton labelListSampleRfab;

  @NonNull
  public final RapidFloatingActionLayout labelListSampleRfal;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  /**
   * Subclasses pass views already found in the tree. Each field is set once here and never
   * reassigned, so callers can read the fields directly after inflate or bind.
   */
  protected FragmentPlayListNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDetail, RapidFloatingActionButton labelListSampleRfab,
      RapidFloatingActionLayout labelListSampleRfal, RecyclerView recyclerview,
      SwipeRefreshLayout swipRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDetail = flDetail;
    this.labelListSampleRfab = labelListSampleRfab;
    this.labelListSampleRfal = labelListSampleRfal;
    this.recyclerview = recyclerview;
    this.swipRefresh = swipRefresh;
  }

  @NonNull
  public static FragmentPlayListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the new tree to root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return android.databinding.ViewDataBinding.<FragmentPlayListNewsBinding>inflateInternal(inflater, R.layout.fragment_play_list_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned tree is detached and has no
    // parent layout parameters.
    return android.databinding.ViewDataBinding.<FragmentPlayListNewsBinding>inflateInternal(inflater, R.layout.fragment_play_list_news, null, false, bindingComponent);
  }

  public static FragmentPlayListNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayListNewsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view should be the root of a tree built from this layout; the binding found for it is cast
    // to this type.
    return (FragmentPlayListNewsBinding)bind(bindingComponent, view, R.layout.fragment_play_list_news);
  }
}
