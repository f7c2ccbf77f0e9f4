// Stand-in for Vungle's AdMob mediation adapter (outside code, no registry serves it).
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.E0_2;

public class VungleMediationAdapter {
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    // The Vungle error as an AdMob error of the Vungle domain.
    public static AdError getAdError(E0_2 error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }

    public static AdError getAdError(com.vungle.ads.VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}
