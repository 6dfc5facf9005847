/*
 * Binds activity_nowplaying. mapBindings fills a 13-slot array, with slot 0 holding the root group
 * and slots 1 to 12 holding the views found by id, and the private constructor casts each slot
 * into the parent's fields. Since no variables exist, a binding pass only resets the dirty flag.
 */
package com.sylaza.vietmobi.music.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sylaza.vietmobi.music.R;

/**
 * Binding for activity_nowplaying. It has no variables or observed fields, so it only holds view
 * references.
 */
public class ActivityNowplayingBindingImpl extends ActivityNowplayingBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order the ids are put here, from toolbar at 1 to banner at 12. The size
        // 13 passed to mapBindings is the highest slot plus one.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.pageIndicatorView, 3);
        sViewsWithIds.put(R.id.song_elapsed_time, 4);
        sViewsWithIds.put(R.id.song_progress, 5);
        sViewsWithIds.put(R.id.song_duration, 6);
        sViewsWithIds.put(R.id.shuffle, 7);
        sViewsWithIds.put(R.id.previous, 8);
        sViewsWithIds.put(R.id.playpause, 9);
        sViewsWithIds.put(R.id.next, 10);
        sViewsWithIds.put(R.id.repeat, 11);
        sViewsWithIds.put(R.id.banner, 12);
    }

    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActivityNowplayingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNowplayingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views alphabetically, so the slots come out of order. banner is
        // first and comes from slot 12, next is slot 10, and viewpager, which is last, is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (com.sylaza.vietmobi.music.ui.widgets.viewpager.PageIndicatorView) bindings[3]
            , (com.sylaza.vietmobi.music.library.widgets.PlayPauseButton) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        // The root has no entry in the id table and lands in slot 0, which is why it is read here.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag then places the binding object on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the flag set and a rebind queued, so the first frame runs one binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock keeps it consistent with the read-and-reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a rebind is waiting.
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
            // The flag is read and reset under the same lock that invalidateAll uses, so a request
            // made after the reset sets the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
