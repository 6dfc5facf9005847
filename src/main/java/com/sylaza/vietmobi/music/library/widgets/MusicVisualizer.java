/*
 * Animates three bars with a Runnable that reposts itself, picks random heights and invalidates;
 * onDraw lays out the bars from those heights. Attaching, detaching and visibility changes all go
 * through restart, which removes any pending frame before posting a new one, so only one loop runs
 * at a time.
 */
package com.sylaza.vietmobi.music.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Three bars jumping to new heights several times a second while the view is shown, drawn in
 * the colour given to setColor.
 */
public class MusicVisualizer extends View {

    private static final int BARS = 3;
    private static final long FRAME_DELAY = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    /**
     * Bar heights as fractions of the content height; they start at zero, so nothing shows before
     * the first frame.
     */
    private final float[] heights = new float[BARS];

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < BARS; i++) {
                // Each height falls between 20% and 100% of the content height.
                heights[i] = 0.2f + 0.8f * random.nextFloat();
            }
            invalidate();
            // The loop stops by itself once the view is no longer shown; restart starts it again.
            if (isShown()) postDelayed(this, FRAME_DELAY);
        }
    };

    public MusicVisualizer(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        restart();
    }

    private void restart() {
        removeCallbacks(frame);
        if (ViewCompat.isAttachedToWindow(this) && isShown()) post(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each bar is two gaps wide with one gap between bars, so three bars span 8 gaps: an 80 px
        // content width gives a gap of 10 and bars of 20.
        float gap = width / (BARS * 3f - 1);
        float barWidth = gap * 2;
        // Bars grow upward from the bottom of the padded area.
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BARS; i++) {
            float left = getPaddingLeft() + i * (barWidth + gap);
            canvas.drawRect(left, bottom - heights[i] * height, left + barWidth, bottom, paint);
        }
    }
}
