package com.sylaza.vietmobi.music.ui.widgets.viewpager.animation.type;

/**
 * How PageIndicatorView moves its selected dot: NONE jumps, DROP lifts it in an arc and
 * shrinks it on the way to the next dot.
 */
public enum AnimationType {
    NONE,
    DROP
}
