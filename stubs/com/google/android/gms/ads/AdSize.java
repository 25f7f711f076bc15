/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad server. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size in dp. */
public final class AdSize {
    /** The height of a standard phone banner, in dp. */
    private static final int BANNER_HEIGHT = 50;

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, at a standard banner's height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height here is fixed at 50 dp, where the SDK works out an adaptive height for the
        // device.
        return new AdSize(width, BANNER_HEIGHT);
    }
}
