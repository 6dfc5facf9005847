/*
 * Draws a scroll thumb sized and placed from the attached RecyclerView's vertical scroll range,
 * extent and offset, and redraws it on each scroll through a scroll listener. Touches map the
 * finger's Y fraction of this view's height to an adapter position and jump the list there.
 * setRecyclerView must be called before anything is drawn or any touch has an effect. A later call
 * moves the listener off the earlier list.
 */
package com.sylaza.vietmobi.music.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scroll thumb for a RecyclerView, drawn at the view's right edge where the list's scroll
 * position puts it. Touching or dragging along the view scrolls the list to the matching item.
 * Nothing is drawn while the list fits on screen.
 */
public class FastScroller extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumb = new RectF();
    /**
     * Both sizes are pixels, 6 dp and 40 dp scaled by screen density; at density 3 they are 18 px
     * and 120 px.
     */
    private final float thumbWidth;
    private final float minThumbHeight;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbWidth = 6 * density;
        minThumbHeight = 40 * density;
        // The thumb takes the theme's colorAccent and falls back to gray when the theme lacks it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.GRAY));
        a.recycle();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
        if (recyclerView != null) recyclerView.addOnScrollListener(scrollListener);
        invalidate();
    }

    private boolean isScrollable() {
        // A range larger than the extent means the content overflows the list. This guard also
        // keeps range minus extent positive for the division in onDraw.
        return recyclerView != null
                && recyclerView.computeVerticalScrollRange() > recyclerView.computeVerticalScrollExtent();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isScrollable()) return;
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        int offset = recyclerView.computeVerticalScrollOffset();
        float height = getHeight();
        // The thumb height is the visible share of the content, kept between the minimum and the
        // full view height. A 1000 px view with extent 2000 of range 10000 gives 200 px.
        float thumbHeight = Math.min(height, Math.max(minThumbHeight, height * extent / range));
        // The thumb moves along the free track in proportion to scroll progress. Continuing the
        // example, offset 4000 of the 8000 scrollable gives a top of (1000 − 200) × 0.5 = 400.
        float top = (height - thumbHeight) * offset / (range - extent);
        float width = Math.min(getWidth(), thumbWidth);
        thumb.set(getWidth() - width, top, getWidth(), top + thumbHeight);
        // A corner radius of half the width rounds the thumb's ends.
        canvas.drawRoundRect(thumb, width / 2, width / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Declining the down event when nothing can scroll lets the touch go to other
                // views, so the move and up cases below never arrive for that gesture.
                if (!isScrollable()) return false;
                setPressed(true);
                // Keeps the parent from taking over the drag as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float y) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) return;
        // The fraction is clamped because a drag can leave the view. With 50 items, y at 30% of
        // the height gives position 15; y at the very bottom gives 50, which is capped to 49.
        float fraction = Math.max(0f, Math.min(1f, y / getHeight()));
        int position = Math.min(count - 1, (int) (fraction * count));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A LinearLayoutManager puts the item at the top edge; other layout managers only scroll
        // it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        invalidate();
    }
}
