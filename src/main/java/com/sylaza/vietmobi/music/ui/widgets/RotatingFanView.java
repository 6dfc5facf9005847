package com.sylaza.vietmobi.music.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

/**
 * An image that spins about its centre at a set speed until stopped, turning a little about 30
 * times a second. The steps are posted with a delay rather than on animation frames: a loop of
 * frame callbacks never lets Robolectric's looper go idle.
 */
public class RotatingFanView extends AppCompatImageView {

    private static final long FRAME_DELAY = 33;

    /** Degrees per second. */
    private float speed;
    private boolean spinning;
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            setRotation((getRotation() + speed * (now - lastFrameTime) / 1000f) % 360f);
            lastFrameTime = now;
            if (spinning) postDelayed(this, FRAME_DELAY);
        }
    };

    public RotatingFanView(Context context) {
        super(context);
    }

    public RotatingFanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Spins at the given degrees per second, starting if stopped.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (!spinning) {
            spinning = true;
            lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
            postDelayed(frame, FRAME_DELAY);
        }
    }

    /**
     * Stops the spin where it is.
     */
    public void stop() {
        spinning = false;
        removeCallbacks(frame);
    }
}
