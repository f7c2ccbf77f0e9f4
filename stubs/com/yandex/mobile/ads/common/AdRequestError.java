// Stand-in for Yandex's AdRequestError (outside code, no registry serves it).
package com.yandex.mobile.ads.common;

public class AdRequestError {
    // the request was fine but no ad was available
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    // The error every load gets here: the ad service has no ad to give.
    public static AdRequestError noFill() {
        return new AdRequestError(NO_FILL, "No fill");
    }
}
