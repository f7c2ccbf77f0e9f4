// Stand-in for the Yandex Mobile Ads SDK entry point (an ad service; not rebuilt here).
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        // The ad service is not rebuilt here; starting it has nothing more to do.
    }
}
