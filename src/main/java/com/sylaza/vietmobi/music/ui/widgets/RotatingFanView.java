package com.sylaza.vietmobi.music.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image that spins about its centre at a set speed until stopped, turning a little about 30
 * times a second. The steps are posted with a delay rather than on animation frames: a loop of
 * frame callbacks never lets Robolectric's looper go idle.
 */
public class RotatingFanView extends AppCompatImageView {

    private static final long FRAME_DELAY = 33;

    /** Degrees per frame. */
    private float speed;
    private boolean spinning;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            setRotation((getRotation() + speed) % 360f);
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
     * Spins by the given degrees each frame, starting if stopped.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (!spinning) {
            spinning = true;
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
