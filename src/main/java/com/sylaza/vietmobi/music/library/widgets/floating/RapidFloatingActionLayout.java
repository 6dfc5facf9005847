package com.sylaza.vietmobi.music.library.widgets.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a RapidFloatingActionButton floats in, over the content it holds.
 */
public class RapidFloatingActionLayout extends FrameLayout {

    public RapidFloatingActionLayout(Context context) {
        super(context);
    }

    public RapidFloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
