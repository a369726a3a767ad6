package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service (not rebuilt here): the interstitial. Showing a loaded one reports
 * it shown and then dismissed, as if the user had closed it.
 */
public class i implements a_2 {

    private final Context context;
    private k listener;
    private boolean loaded;

    public i(Context context, String placementId) {
        this.context = context;
    }

    //sets the listener
    public void a(k listener) {
        this.listener = listener;
    }

    //loads the interstitial
    public void a() {
        c error = c.ofLoad(context);
        loaded = error == null;
        if (loaded) {
            listener.a(this);
        } else {
            listener.a(this, error);
        }
    }

    //shows the loaded interstitial once; before a load, or after a failed one, nothing shows
    public void c() {
        if (loaded) {
            loaded = false;
            listener.d(this);
            listener.e(this);
        }
    }

    //destroys the interstitial
    public void b() {
        loaded = false;
    }
}
