// Stand-in for Yandex's RewardedAdLoader (an ad service; here every load fails with no fill).
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

// The load result is posted to the main looper.
public class RewardedAdLoader {
    // Test only: how many loads were started.
    public static int loadsForTest;
    private final Context context;
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        loadsForTest++;
        RewardedAdLoadListener l = listener;
        if (l != null) {
            AdRequestError error = AdRequestError.noFill();
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToLoad(error));
        }
    }
}
