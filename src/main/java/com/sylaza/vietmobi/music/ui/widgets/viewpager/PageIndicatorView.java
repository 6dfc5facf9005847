/*
 * Finds a ViewPager when attached and listens to it in three ways. Page scrolls move the selected
 * dot during a drag when interactive, scroll-state changes start or cancel the idle fade, and
 * adapter or data changes re-measure and redraw. A settled page reaches the dots only through
 * setSelection, which jumps or, with DROP, animates selectedPosition. onDraw reads getCount and
 * selectedPosition, so all dot motion comes down to changing that float and invalidating.
 * Detaching removes every listener, the animator and any pending fade.
 */
package com.sylaza.vietmobi.music.ui.widgets.viewpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.sylaza.vietmobi.music.ui.widgets.viewpager.animation.type.AnimationType;

/**
 * Dots for the pages of the nearest ViewPager in the view tree (found when attached), the
 * selected one in the theme's accent colour. The dot count follows the pager's adapter.
 */
public class PageIndicatorView extends View {

    private static final long ANIMATION_DURATION = 350;
    private static final long IDLE_FADE_DELAY = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius of 4 dp and gap of 10 dp, in pixels.
     */
    private final int radius;
    private final int spacing;
    private final int selectedColor;
    private final int unselectedColor;

    /**
     * NONE by default, so the dot jumps until another type is set.
     */
    private AnimationType animationType = AnimationType.NONE;
    private boolean interactiveAnimation;
    private boolean fadeOnIdle;

    /**
     * selection is the target page; selectedPosition is where the dot is drawn, and it trails
     * selection during an animation.
     */
    private int selection;
    /** Position of the selected dot, fractional while it moves. */
    private float selectedPosition;
    private ValueAnimator animator;
    private ViewPager viewPager;
    /**
     * While this is not idle, the dot follows the drag when interactive and no fade is queued.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Moves the dot only while the pager is dragging or settling, and cancels any DROP
            // animation so that the two don't both change selectedPosition; position 2 at offset
            // 0.25 draws the dot at 2.25.
            if (interactiveAnimation && scrollState != ViewPager.SCROLL_STATE_IDLE) {
                cancelAnimation();
                selectedPosition = position + positionOffset;
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scheduleFade();
            } else {
                wake();
            }
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change in page count changes the measured width, so layout is requested as well as
            // a redraw.
            requestLayout();
            invalidate();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            // Moves the data observer to the new adapter, then refreshes as if the data had
            // changed.
            if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(dataSetObserver);
            if (newAdapter != null) newAdapter.registerDataSetObserver(dataSetObserver);
            dataSetObserver.onChanged();
        }
    };

    /**
     * The fade only animates alpha; wake puts it back to full.
     */
    private final Runnable fadeOut = () -> animate().alpha(0f).setDuration(ANIMATION_DURATION);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = (int) (4 * density);
        spacing = (int) (10 * density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorAccent});
        selectedColor = a.getColor(0, Color.WHITE);
        a.recycle();
        // Keeps the accent's RGB and replaces its alpha with a fixed lower one, so unselected dots
        // share the hue but are fainter.
        unselectedColor = (selectedColor & 0x00FFFFFF) | 0x55000000;
    }

    /**
     * Moves the selected dot to the position: while the user drags an interactive pager the
     * drag moves it; otherwise DROP animates the move and NONE jumps.
     */
    public void setSelection(int position) {
        int last = selection;
        selection = position;
        // Any selection shows the dots again and restarts the idle timer.
        wake();
        scheduleFade();
        // During an interactive drag the dot already follows onPageScrolled, so only the target is
        // recorded.
        if (interactiveAnimation && scrollState != ViewPager.SCROLL_STATE_IDLE) return;
        cancelAnimation();
        // An unchanged position needs no animation and is just redrawn.
        if (animationType == AnimationType.NONE || last == position) {
            selectedPosition = position;
            invalidate();
            return;
        }
        // The animation starts from where the dot is now, so a new selection mid-animation
        // continues from the current point.
        animator = ValueAnimator.ofFloat(selectedPosition, position);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            selectedPosition = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setAnimationType(AnimationType animationType) {
        // Null falls back to NONE.
        this.animationType = animationType == null ? AnimationType.NONE : animationType;
        invalidate();
    }

    /**
     * True lets the selected dot follow the pager's drag.
     */
    public void setInteractiveAnimation(boolean interactiveAnimation) {
        this.interactiveAnimation = interactiveAnimation;
    }

    /**
     * True fades the dots out after a few seconds without paging, and back in on paging.
     */
    public void setFadeOnIdle(boolean fadeOnIdle) {
        this.fadeOnIdle = fadeOnIdle;
        // Turning it off also cancels a pending fade and restores full alpha.
        if (fadeOnIdle) {
            scheduleFade();
        } else {
            wake();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The search runs on every attach, so a view moved into another tree picks up that tree's
        // pager.
        viewPager = findViewPager();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
            // adapterChangeListener handles later adapters; the current one is registered here
            // directly.
            if (viewPager.getAdapter() != null) viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
            // Starts at the pager's current page with no animation.
            selection = viewPager.getCurrentItem();
            selectedPosition = selection;
            requestLayout();
        }
        if (fadeOnIdle) scheduleFade();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            // Unregisters from the adapter current at detach, since adapterChangeListener already
            // moved the observer on each change while attached.
            if (viewPager.getAdapter() != null) viewPager.getAdapter().unregisterDataSetObserver(dataSetObserver);
            viewPager = null;
        }
        cancelAnimation();
        removeCallbacks(fadeOut);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Five dots at a 12 px radius and 30 px spacing take 5 × 24 + 4 × 30 = 240 px.
        int width = count == 0 ? 0 : count * 2 * radius + (count - 1) * spacing;
        // Room for the DROP lift above the dots.
        int height = 4 * radius;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) return;
        float step = 2 * radius + spacing;
        // Centres the row of dots in the padded width; left is the centre x of the first dot.
        float left = (getWidth() - getPaddingLeft() - getPaddingRight() - (count * 2 * radius + (count - 1) * spacing)) / 2f
                + getPaddingLeft() + radius;
        // The dot line sits half a radius below the vertical centre, leaving more space above for
        // the DROP lift.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + radius / 2f;
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, paint);
        }
        // Clamped so the selected dot stays within the row when the selection is out of range, for
        // example after the adapter shrinks.
        float position = Math.max(0, Math.min(count - 1, selectedPosition));
        float x;
        float y = cy;
        float r = radius;
        if (animationType == AnimationType.DROP) {
            x = left + position * step;
            // fraction is how far the dot is between two dots, and the sine peaks halfway. At 2.5
            // the dot rises 1.5 radii and shrinks to 60% of the radius; at whole positions it
            // rests at full size.
            float fraction = position - (float) Math.floor(position);
            double arc = Math.sin(fraction * Math.PI);
            y = cy - (float) (arc * radius * 1.5);
            r = radius * (1f - 0.4f * (float) arc);
        } else {
            // Other types snap to the nearest dot even while selectedPosition is fractional during
            // a drag.
            x = left + Math.round(position) * step;
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(x, y, r, paint);
    }

    private int getCount() {
        // With no pager or adapter the view measures to its padding only and draws nothing.
        if (viewPager == null || viewPager.getAdapter() == null) return 0;
        return viewPager.getAdapter().getCount();
    }

    /* The first ViewPager inside the nearest ancestor that holds one. */
    private ViewPager findViewPager() {
        // Climbs through the ancestors and searches each one's whole subtree depth-first, so the
        // pager closest in the tree is found and siblings of this view are searched before
        // anything higher up.
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            ViewPager pager = findViewPager((ViewGroup) parent);
            if (pager != null) return pager;
            parent = parent.getParent();
        }
        return null;
    }

    private static ViewPager findViewPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A ViewPager's own children are not searched.
            if (child instanceof ViewPager) return (ViewPager) child;
            if (child instanceof ViewGroup) {
                ViewPager pager = findViewPager((ViewGroup) child);
                if (pager != null) return pager;
            }
        }
        return null;
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            // Cancelling leaves selectedPosition at the last animated value.
            animator = null;
        }
    }

    private void wake() {
        removeCallbacks(fadeOut);
        // Stops a fade in progress before setting alpha back to 1.
        animate().cancel();
        setAlpha(1f);
    }

    private void scheduleFade() {
        removeCallbacks(fadeOut);
        // No fade is queued mid-drag; onPageScrollStateChanged queues one when the pager goes
        // idle.
        if (fadeOnIdle && scrollState == ViewPager.SCROLL_STATE_IDLE) postDelayed(fadeOut, IDLE_FADE_DELAY);
    }
}
