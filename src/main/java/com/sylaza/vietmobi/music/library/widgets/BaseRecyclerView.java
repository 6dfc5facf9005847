/*
 * Keeps an optional placeholder view's visibility in step with the adapter's item count.
 * setAdapter moves one shared data observer from the old adapter to the new one. That observer,
 * setAdapter and setEmptyView all end in updateEmptyView, which reads the current adapter each
 * time it runs.
 */
package com.sylaza.vietmobi.music.library.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A RecyclerView with an empty view, shown while the adapter has no items and hidden otherwise,
 * as the adapter's data changes.
 */
public class BaseRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only full changes, inserts and removals are watched; item changes and moves leave the count
     * as it was.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering before the swap stops the replaced adapter from toggling the empty view
        // later.
        if (oldAdapter != null) oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(emptyObserver);
        updateEmptyView();
    }

    /**
     * Uses emptyView as the empty view; a TextView gets the message as its text.
     */
    public void setEmptyView(Context context, View emptyView, String message) {
        if (emptyView instanceof TextView) ((TextView) emptyView).setText(message);
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) return;
        // A null adapter counts as empty, so a placeholder set before any adapter is shown.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }
}
