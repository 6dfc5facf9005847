// Plain stand-in for com.facebook.ads.AdView of the Facebook Audience Network SDK (an ad service
// not used here); only the members this app calls. No ad network is reached: the banner is a grey
// box with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner. loadAd fails when the placement id is empty and loads otherwise; the listener hears of
 * it on the main thread.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, null, null);
    }

    public AdView(Context context, String placementId, AdSize adSize) {
        this(context, null, placementId, adSize);
    }

    private AdView(Context context, AttributeSet attrs, String placementId, AdSize adSize) {
        super(context, attrs);
        this.placementId = placementId;
        this.adSize = adSize;
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final boolean loaded = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) return;
                if (loaded) {
                    adListener.onAdLoaded(AdView.this);
                } else {
                    adListener.onError(AdView.this, new AdError(1011, "Empty placement id"));
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            if (adSize.getWidth() > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        resolveSize((int) (adSize.getWidth() * density), widthMeasureSpec), MeasureSpec.EXACTLY);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    resolveSize((int) (adSize.getHeight() * density), heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
