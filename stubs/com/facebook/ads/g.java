package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service (not rebuilt here): the banner. A loaded banner shows as a plain
 * blue bar; nothing is downloaded.
 */
public class g extends View implements a_2 {

    public g(Context context, String placementId, f size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.heightDp * getResources().getDisplayMetrics().density)));
    }

    //loads the banner
    public void a() {
        if (c.ofLoad(getContext()) == null) {
            setBackgroundColor(0xFF3B5998);
        }
    }

    //destroys the banner
    public void b() {
        setBackground(null);
    }
}
