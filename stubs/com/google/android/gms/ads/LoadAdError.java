// Stand-in for AdMob's LoadAdError (outside code, no registry serves it).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    // no ad was available for the request
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    // The error every load gets here: the ad service has no ad to give.
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", SDK_DOMAIN);
    }
}
