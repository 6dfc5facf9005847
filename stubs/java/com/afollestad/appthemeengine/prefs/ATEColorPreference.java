// Stand-in for com.afollestad.appthemeengine.prefs.ATEColorPreference of App Theme Engine
// (afollestad/app-theme-engine), which is not served by any Maven repository.
package com.afollestad.appthemeengine.prefs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A preference showing a round colour swatch in its widget area.
 */
public class ATEColorPreference extends Preference {

    private int color = Color.TRANSPARENT;
    private int border = Color.TRANSPARENT;

    public ATEColorPreference(Context context) {
        super(context);
    }

    public ATEColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color, int border) {
        this.color = color;
        this.border = border;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View frame = view.findViewById(android.R.id.widget_frame);
        if (!(frame instanceof ViewGroup)) return;
        ViewGroup widgetFrame = (ViewGroup) frame;
        float density = getContext().getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        swatch.setStroke(Math.max(1, (int) density), border);
        View swatchView = new View(getContext());
        swatchView.setBackground(swatch);
        int size = (int) (32 * density);
        widgetFrame.removeAllViews();
        widgetFrame.addView(swatchView, new ViewGroup.LayoutParams(size, size));
        widgetFrame.setVisibility(View.VISIBLE);
    }
}
