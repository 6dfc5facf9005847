/*
 * Builds the folders binding from an inflated view tree. The public constructor gathers eleven
 * views into an array with mapBindings, and the private one casts each slot and passes it up in
 * the parent's alphabetical field order. One dirty-flag word, guarded by this object's monitor,
 * records whether a rebind is pending. invalidateAll sets it and schedules a pass, and
 * executeBindings clears it without touching any view.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sylaza.vietmobi.music.R;

/**
 * Binding for fragment_folders. It has no variables or observed fields, so it only holds view
 * references.
 */
public class FragmentFoldersBindingImpl extends FragmentFoldersBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten ids take array slots 1 to 10; slot 0 is kept for the root view, which needs no entry
        // here.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.allfolders, 3);
        sViewsWithIds.put(R.id.dash, 4);
        sViewsWithIds.put(R.id.selectedfolder, 5);
        sViewsWithIds.put(R.id.switch_all_folder, 6);
        sViewsWithIds.put(R.id.t_shadow, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
    }

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentFoldersBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array length: the root in slot 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFoldersBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, slot 10,
        // from R.id.fragment_container, is the third argument, and slot 1, the toolbar, is the
        // last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.ViewGroup) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.view.View) bindings[7]
            , (com.sylaza.vietmobi.music.ui.widgets.toolbar.ToolbarApp) bindings[1]
            );
        // The root is cast only to ViewGroup, so any container class at the layout's root is
        // accepted.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so the library can return it later for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer left every bit set; this narrows the word to 0x1, which is
                // still non-zero, so a pass stays pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings has cleared the flags, and again
        // after each invalidateAll.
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
        // Returns false because localFieldCount is 0, so no observable field is ever registered to
        // report a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock used by invalidateAll means an
            // invalidate racing with this pass is either consumed here or leaves a non-zero flag
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
