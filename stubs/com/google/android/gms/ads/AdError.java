/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad server. */
package com.google.android.gms.ads;

/** Why an ad could not be shown. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
