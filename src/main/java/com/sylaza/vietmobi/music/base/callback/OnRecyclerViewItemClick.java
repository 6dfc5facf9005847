package com.sylaza.vietmobi.music.base.callback;

/**
 * Told when a row of a list is tapped.
 */
public interface OnRecyclerViewItemClick<T> {

    void onItemClick(T item, int position);
}
