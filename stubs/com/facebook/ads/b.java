package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service (not rebuilt here): the AdChoices view of a native ad, a plain
 * grey square.
 */
public class b extends View {

    public b(Context context, n ad, boolean expandable) {
        super(context);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setBackgroundColor(0xFF9E9E9E);
    }
}
