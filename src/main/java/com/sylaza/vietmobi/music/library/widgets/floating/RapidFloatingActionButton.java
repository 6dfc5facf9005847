/*
 * Styles an image button when it is built. Both constructors run init, which replaces the
 * background with an oval in the accent colour, centres the icon unscaled and raises the button
 * with elevation.
 */
package com.sylaza.vietmobi.music.library.widgets.floating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * A round floating action button filled with the theme's accent colour.
 */
public class RapidFloatingActionButton extends AppCompatImageButton {

    public RapidFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public RapidFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorAccent});
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // The fixed fallback colour applies only when the theme has no colorAccent.
        background.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
        setBackground(background);
        setScaleType(ScaleType.CENTER);
        // The elevation is 6 dp in pixels; it casts a shadow only where the platform supports
        // elevation.
        ViewCompat.setElevation(this, 6 * getResources().getDisplayMetrics().density);
    }
}
