// Stand-in for Yandex's RewardedAd (an ad service; no load delivers one here).
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdError;

/**
 * An instance exists only when a test makes one; it holds no content, so showing it fails
 * without a reward (posted to the main looper).
 */
public class RewardedAd {
    private RewardedAdEventListener listener;

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        RewardedAdEventListener l = listener;
        if (l != null) {
            AdError error = new AdError("The ad has no content to show");
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToShow(error));
        }
    }
}
