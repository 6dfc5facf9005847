/*
 * Gives typed access to the sixteen views of the fragment_play_music layout: the header and
 * toolbar, the pager and its indicator, the song text views, the seek bar and the playback
 * buttons. Callers get an instance from inflate, which builds the tree from that layout, or from
 * bind, which wraps a tree already built. Overloads without a component fill in DataBindingUtil's
 * default and call the deprecated overloads, which carry R.layout.fragment_play_music into
 * ViewDataBinding. A subclass sets every field once through the protected constructor.
 */
package com.sylaza.vietmobi.music.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.library.widgets.PlayPauseButton;
import com.sylaza.vietmobi.music.ui.widgets.viewpager.PageIndicatorView;

public abstract class FragmentPlayMusicBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final PlayPauseButton playpause;

  /**
   * Typed only as View, so code using it gets only View methods unless it casts.
   */
  @NonNull
  public final View playpausewrapper;

  @NonNull
  public final AppCompatImageView previous;

  /**
   * repeat is a plain ImageView, while next, previous and shuffle are AppCompatImageView. Code
   * that treats the four alike must use ImageView, their common type.
   */
  @NonNull
  public final ImageView repeat;

  @NonNull
  public final AppCompatImageView shuffle;

  @NonNull
  public final TextView songAlbum;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songElapsedTime;

  @NonNull
  public final SeekBar songProgress;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments come in alphabetical field order rather than layout order, so a subclass must line
   * up each view with its parameter. Swapping two TextView arguments would still compile but would
   * put text in the wrong view.
   */
  protected FragmentPlayMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerView, AppCompatImageView next, PageIndicatorView pageIndicatorView,
      PlayPauseButton playpause, View playpausewrapper, AppCompatImageView previous,
      ImageView repeat, AppCompatImageView shuffle, TextView songAlbum, TextView songArtist,
      TextView songDuration, TextView songElapsedTime, SeekBar songProgress, TextView songTitle,
      Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.next = next;
    this.pageIndicatorView = pageIndicatorView;
    this.playpause = playpause;
    this.playpausewrapper = playpausewrapper;
    this.previous = previous;
    this.repeat = repeat;
    this.shuffle = shuffle;
    this.songAlbum = songAlbum;
    this.songArtist = songArtist;
    this.songDuration = songDuration;
    this.songElapsedTime = songElapsedTime;
    this.songProgress = songProgress;
    this.songTitle = songTitle;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return android.databinding.ViewDataBinding.<FragmentPlayMusicBinding>inflateInternal(inflater, R.layout.fragment_play_music, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give a detached tree with no parent layout parameters.
    return android.databinding.ViewDataBinding.<FragmentPlayMusicBinding>inflateInternal(inflater, R.layout.fragment_play_music, null, false, bindingComponent);
  }

  public static FragmentPlayMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayMusicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for view with this layout id and casts it to this type.
    return (FragmentPlayMusicBinding)bind(bindingComponent, view, R.layout.fragment_play_music);
  }
}
