/*
 * Receives AdMob interstitial load results. A loaded ad is stored on the manager, given a
 * full-screen callback with kind 1, and shown if requested; a failed load clears the field and may
 * retry through Yandex.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager manager;
    public final boolean showOnLoad;

    public InterstitialLoadCallback(AdManager manager, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clears the field before any fallback, so no stale ad is kept after a failure.
        this.manager.interstitial = null;
        int code = loadAdError.getCode();
        // fall back to Yandex on internal, network and no-fill errors
        boolean shouldLoad = code == 3 || code == 9
                || code == 0 || code == 2;
        if (shouldLoad) {
            // Passes showOnLoad on, so a request to show survives the fallback.
            this.manager.loadYandexInterstitial(showOnLoad);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        manager.interstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
        if (showOnLoad) {
            manager.interstitial.show(manager.activity);
        }
    }
}
