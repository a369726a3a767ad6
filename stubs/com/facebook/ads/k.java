package com.facebook.ads;

/**
 * Stand-in for the ad service (not rebuilt here): the interstitial's listener.
 */
public interface k extends d {

    //the interstitial is shown
    void d(a_2 ad);

    //the interstitial is dismissed
    void e(a_2 ad);
}
