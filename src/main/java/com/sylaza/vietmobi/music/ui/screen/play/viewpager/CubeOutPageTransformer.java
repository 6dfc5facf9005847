/*
 * Rotates each ViewPager page about its vertical axis by 90 degrees per unit of offset, pivoting
 * on the edge nearer the centred page; position -0.5 gives -45 degrees.
 */
package com.sylaza.vietmobi.music.ui.screen.play.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CubeOutPageTransformer implements ViewPager.PageTransformer {
    public CubeOutPageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
