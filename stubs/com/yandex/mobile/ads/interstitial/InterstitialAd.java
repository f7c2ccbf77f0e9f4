// Stand-in for Yandex's InterstitialAd (an ad service; no load delivers one here).
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdError;

/**
 * An instance exists only when a test makes one; it holds no content, so showing it fails
 * (posted to the main looper).
 */
public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener l = listener;
        if (l != null) {
            AdError error = new AdError("The ad has no content to show");
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToShow(error));
        }
    }
}
