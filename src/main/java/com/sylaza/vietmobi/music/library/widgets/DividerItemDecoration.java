/*
 * Decorates a RecyclerView with dividers. getItemOffsets reserves a gap after each item along the
 * chosen orientation, and onDraw paints the divider drawable into that gap for every attached
 * child. Both take their size from dividerHeight and dividerWidth, so the reserved gap and the
 * painted strip match. A null drawable turns both off.
 */
package com.sylaza.vietmobi.music.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after every item of a list: below it for a vertical list, to its right for a
 * horizontal one. The divider is the theme's listDivider unless a drawable is given.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Resolves listDivider from the context's theme; a theme without it leaves mDivider null,
        // which disables drawing and offsets.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Any orientation value other than VERTICAL is treated as horizontal.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the margin and translation keeps the divider with the child while an item
                // animation moves it. For example, a child bottom of 200 with a 4 px margin and a
                // translation of 10 puts the divider top at 214.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the list's width inside its left and right padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + dividerWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            // No divider means no gap either, so items sit flush.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight());
        } else {
            outRect.set(0, 0, dividerWidth(), 0);
        }
    }

    /* A drawable without a size of its own (a plain colour) is one pixel thick. */
    private int dividerHeight() {
        return Math.max(1, mDivider.getIntrinsicHeight());
    }

    private int dividerWidth() {
        return Math.max(1, mDivider.getIntrinsicWidth());
    }
}
