// Stand-in for the AdMob SDK entry point (an ad service; here it starts and then has no ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    // Initialization completes; the listener is told on the main looper.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // No mediation adapter starts here, unlike AdMob's initialize.
        InitializationStatus status = new InitializationStatus();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
