/*
 * Builds a FragmentPlayMusicBinding from a view tree. mapBindings puts the root in slot 0 and each
 * of the sixteen ids listed in the static block in its own slot. The private constructor then
 * casts the slots into the parent's fields in the parent's parameter order. The root FrameLayout
 * stays private, and rebind state is a single dirty bit guarded by the instance lock.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sylaza.vietmobi.music.R;

public class FragmentPlayMusicBindingImpl extends FragmentPlayMusicBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slots 1 to 16 follow the order listed here, which differs from the constructor's argument
    // order, so each cast below names its slot explicitly.
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
    sViewsWithIds.put(R.id.pageIndicatorView, 4);
    sViewsWithIds.put(R.id.song_title, 5);
    sViewsWithIds.put(R.id.song_artist, 6);
    sViewsWithIds.put(R.id.song_album, 7);
    sViewsWithIds.put(R.id.song_elapsed_time, 8);
    sViewsWithIds.put(R.id.song_progress, 9);
    sViewsWithIds.put(R.id.song_duration, 10);
    sViewsWithIds.put(R.id.shuffle, 11);
    sViewsWithIds.put(R.id.previous, 12);
    sViewsWithIds.put(R.id.playpause, 13);
    sViewsWithIds.put(R.id.playpausewrapper, 14);
    sViewsWithIds.put(R.id.next, 15);
    sViewsWithIds.put(R.id.repeat, 16);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentPlayMusicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots are needed: the root sits at 0 and the highest mapped slot is 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentPlayMusicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.support.v7.widget.AppCompatImageView) bindings[15]
        , (com.sylaza.vietmobi.music.ui.widgets.viewpager.PageIndicatorView) bindings[4]
        , (com.sylaza.vietmobi.music.library.widgets.PlayPauseButton) bindings[13]
        , (android.view.View) bindings[14]
        , (android.support.v7.widget.AppCompatImageView) bindings[12]
        , (android.widget.ImageView) bindings[16]
        , (android.support.v7.widget.AppCompatImageView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.SeekBar) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[2]
        , (android.support.v4.view.ViewPager) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer has already run, so the flags go from all ones to 1 and a rebind
    // is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any variableId and keeps no value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
