package com.facebook.ads;

/**
 * Stand-in for the ad service (not rebuilt here): the listener of an ad's load, click and
 * impression.
 */
public interface d {

    //the ad has loaded
    void a(a_2 ad);

    //the ad failed to load
    void a(a_2 ad, c error);

    //the ad was clicked
    void b(a_2 ad);

    //the ad made an impression
    void c(a_2 ad);
}
