/*
 * Fills the fields of FragmentPlayListNewsBinding from a view tree. mapBindings sorts views into
 * six slots by id, and the private constructor casts each slot to its field type and keeps slot 0,
 * the root FrameLayout, privately. Dirty-flag state under the instance lock records whether a
 * rebind is pending; with nothing bound, clearing that state is all executeBindings does.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sylaza.vietmobi.music.R;

public class FragmentPlayListNewsBindingImpl extends FragmentPlayListNewsBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slot numbers must match the casts in the constructor. The swipRefresh id goes to slot 1 and
    // is passed last as the SwipeRefreshLayout, while fl_detail goes to slot 5 and is passed
    // first.
    sViewsWithIds.put(R.id.swipRefresh, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
    sViewsWithIds.put(R.id.label_list_sample_rfal, 3);
    sViewsWithIds.put(R.id.label_list_sample_rfab, 4);
    sViewsWithIds.put(R.id.fl_detail, 5);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentPlayListNewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots hold the root at 0 plus the five ids mapped above, whose highest slot is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentPlayListNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (com.sylaza.vietmobi.music.library.widgets.floating.RapidFloatingActionButton) bindings[4]
        , (com.sylaza.vietmobi.music.library.widgets.floating.RapidFloatingActionLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // Stays true from construction until executeBindings zeroes the flags, since invalidateAll
      // leaves them at 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
