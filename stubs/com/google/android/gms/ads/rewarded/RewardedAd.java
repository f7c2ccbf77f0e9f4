// Stand-in for AdMob's RewardedAd (an ad service; here every load fails with no fill).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Callbacks are posted to the main looper. The service never delivers an ad, so an instance
 * exists only when a test makes one; it holds no content, and showing it fails with no reward.
 */
public class RewardedAd {
    // AdMob's "ad not ready" show error
    public static final int ERROR_CODE_NOT_READY = 2;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback callback) {
        LoadAdError error = LoadAdError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        // Without a content callback nothing happens and the reward listener is never called,
        // whereas a real loaded AdMob ad is shown either way.
        if (callback != null) {
            AdError error = new AdError(ERROR_CODE_NOT_READY, "The ad has no content to show.",
                    LoadAdError.SDK_DOMAIN);
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(error));
        }
    }
}
