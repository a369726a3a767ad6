package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the ad service (not rebuilt here): the error that a failed load reports.
 */
public class c {

    /**
     * A load succeeds only while the device has a connected active network: null then, else the
     * error to report.
     */
    static c ofLoad(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new c();
    }
}
