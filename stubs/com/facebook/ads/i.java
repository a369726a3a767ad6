package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service (not rebuilt here): the interstitial. A load reports its result
 * later on the main thread, as one over the network would. Showing a loaded one reports it shown
 * and then dismissed, as if the user had closed it.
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

    //loads the interstitial; the result comes on a later turn of the main thread
    public void a() {
        c error = c.ofLoad(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = error == null;
            if (loaded) {
                listener.a(this);
            } else {
                listener.a(this, error);
            }
        });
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
