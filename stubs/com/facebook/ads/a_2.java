package com.facebook.ads;

/**
 * Stand-in for the ad service (not rebuilt here): an ad, as handed to every listener call.
 */
public interface a_2 {
}
