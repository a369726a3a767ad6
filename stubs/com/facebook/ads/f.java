package com.facebook.ads;

/**
 * Stand-in for the ad service (not rebuilt here): a banner's size.
 */
public class f {

    //a banner 50dp high
    public static final f c = new f(50);

    final int heightDp;

    private f(int heightDp) {
        this.heightDp = heightDp;
    }
}
