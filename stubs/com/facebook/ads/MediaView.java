package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service (not rebuilt here): the native ad's media, a plain green area once
 * the ad is set.
 */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(n ad) {
        setBackgroundColor(0xFF4CAF50);
    }
}
