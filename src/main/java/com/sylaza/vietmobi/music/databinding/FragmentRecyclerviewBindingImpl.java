/*
 * Maps the views of a RelativeLayout-rooted layout into typed fields and keeps a dirty flag that
 * records whether a rebind is pending. The id table places six views in slots 2 to 7. The root
 * fills slot 0, and main is taken from slot 1. The constructor casts the slots, passes them to the
 * parent and clears the tags of both layouts. It then tags the root and schedules a first bind
 * through invalidateAll. executeBindings clears the flag again.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sylaza.vietmobi.music.R;

public class FragmentRecyclerviewBindingImpl extends FragmentRecyclerviewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 2 to 7. Slot 0 (the root) and slot 1 (main) have no entry here, so
        // the array that mapBindings fills needs 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipRefresh, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.fastscroller, 5);
        sViewsWithIds.put(R.id.list_empty, 6);
        sViewsWithIds.put(R.id.fl_detail, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRecyclerviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, fastscroller
        // sits in slot 5 but is the first view argument, and swipRefresh in slot 2 is the last.
        super(bindingComponent, root, 0
            , (com.sylaza.vietmobi.music.library.widgets.FastScroller) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.sylaza.vietmobi.music.library.widgets.BaseRecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        // main comes from slot 1, which the id table never fills. Its tag is cleared in the same
        // way as the root's in slot 0.
        this.main.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and requests a rebind, so
        // hasPendingBindings is true until the next executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever variable id or value is given, and keeps nothing.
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
            // The copy and the reset happen under one lock, so a concurrent invalidateAll cannot
            // be lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
