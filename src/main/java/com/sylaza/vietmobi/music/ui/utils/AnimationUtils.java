/*
 * Press animations that scale a view on both axes between full size and 90 %. Each helper builds
 * the animation, starts it at once and returns the AnimatorSet so callers can cancel it or add
 * listeners.
 */
package com.sylaza.vietmobi.music.ui.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AnimationUtils {
    
    /**
     * The X and Y chains run side by side. Each shrinks to 0.9 and then grows back, and
     * setDuration on the set gives every child 20 ms, so the whole press takes 40 ms.
     */
    public static AnimatorSet zoomButton(View view) {
        ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.9f);
        ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.9f);
        
        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1.0f);
        ObjectAnimator scaleUpY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1.0f);
        
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDown1).before(scaleUp1);
        scaleDown.play(scaleDownY1).before(scaleUpY1);
        scaleDown.setDuration(20);
        scaleDown.setInterpolator(new AccelerateInterpolator());
        scaleDown.start();
        
        return scaleDown;
    }

    /**
     * Leaves the view at 0.9 scale until zoomOutButton runs; that call always starts from 0.9, so
     * without an earlier shrink the view jumps to 0.9 before growing.
     */
    public static AnimatorSet zoomInButton(View view) {
        ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.9f);
        ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.9f);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDown1, scaleDownY1);
        scaleDown.setDuration(20);
        scaleDown.setInterpolator(new AccelerateInterpolator());
        scaleDown.start();

        return scaleDown;
    }

    public static AnimatorSet zoomOutButton(View view) {
        ObjectAnimator scaleUp1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1.0f);
        ObjectAnimator scaleUpY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1.0f);

        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(scaleUp1, scaleUpY1);
        scaleUp.setDuration(20);
        scaleUp.setInterpolator(new AccelerateInterpolator());
        scaleUp.start();

        return scaleUp;
    }
}
