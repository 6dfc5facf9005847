/*
 * Binds activity_main by finding its views once through the data binding library and passing them
 * to the parent as typed references. A static table gives each id its slot in the array that
 * mapBindings fills, and slot 0 holds the root. The layout declares no variables, so the dirty
 * flag only records whether a rebind is queued, and executeBindings just clears it.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sylaza.vietmobi.music.R;

/**
 * Binding for activity_main. It has no variables or observed fields, so it only holds view
 * references.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must stay below the size 6 given to mapBindings, since slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.content_root, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.quickcontrols_container, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
    }

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before super can receive the views, so the array is built in this
        // delegating call and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the id table gave that view. For example, banner was put at 4,
        // so bindings[4] is passed first, and the DrawerLayout root comes from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.view.ViewGroup) bindings[2]
            , (android.view.ViewGroup) bindings[5]
            , (android.view.ViewGroup) bindings[3]
            );
        // The root itself is drawerLayout, so its layout tag is cleared through that field.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it instead
        // of creating a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and bit 0 is the only flag because nothing
                // is bound.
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
