/*
 * Creates the main screen binding from an inflated root. mapBindings fills a four-slot array
 * guided by the static id table, and the private constructor casts the slots into the base class
 * fields and tags the root. With no variables, the constructor's invalidateAll only sets one dirty
 * bit and schedules executeBindings, which clears it again.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sylaza.vietmobi.music.R;

/**
 * Binding for fragment_main. It has no variables or observed fields, so it only holds view
 * references.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root, so the three ids take 1 to 3, matching the array size of 4 below.
        sViewsWithIds.put(R.id.toolbar_app, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order: tabs in slot 2 goes first, then toolbar_app
        // in slot 1, then viewpager in slot 3.
        super(bindingComponent, root, 0
            , (com.sylaza.vietmobi.music.ui.widgets.tablayout.TabLayout) bindings[2]
            , (com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The root's layout tag served only the walk; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the single bit and requests the first rebind.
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
        boolean variableSet = true;
            // Accepts any id and value by returning true, storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole rebind, leaving hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
