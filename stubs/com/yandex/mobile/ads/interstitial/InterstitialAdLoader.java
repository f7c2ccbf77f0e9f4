// Stand-in for Yandex's InterstitialAdLoader (an ad service; here every load fails with no fill).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

// The load result is posted to the main looper.
public class InterstitialAdLoader {
    // Test only: how many loads were started.
    public static int loadsForTest;
    private final Context context;
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        loadsForTest++;
        InterstitialAdLoadListener l = listener;
        if (l != null) {
            AdRequestError error = AdRequestError.noFill();
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToLoad(error));
        }
    }
}
