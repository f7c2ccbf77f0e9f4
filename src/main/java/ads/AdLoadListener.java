/*
 * Receives Yandex load results for both interstitial and rewarded ads. Each loaded ad is stored on
 * the shared AdManager, given an event listener, and shown at once when requested. One instance
 * serves one loader, and kind picks which manager field a load failure clears.
 */
package ads;

import app.core.MultiTypeHolder;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

public final class AdLoadListener implements InterstitialAdLoadListener, RewardedAdLoadListener {

    // 0: interstitial, otherwise rewarded
    public final int kind;
    public final AdManager manager;
    public final boolean showOnLoad;

    public AdLoadListener(AdManager manager, boolean showOnLoad, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.yandexInterstitial = ad;
        ad.setAdEventListener(new MultiTypeHolder(this, 16));
        if (showOnLoad) {
            // Shows the ad through the manager field just assigned, on the activity the manager
            // was built with.
            manager.yandexInterstitial.show(manager.activity);
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        manager.loading = false;
        manager.yandexRewarded = rewardedAd;
        rewardedAd.setAdEventListener(new RewardedEventListener(this, 16));
        if (showOnLoad) {
            manager.yandexRewarded.show(manager.activity);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError error) {
        switch (kind) {
            // Any kind other than 0 counts as rewarded, so the listener the rewarded loader builds
            // with kind 1 lands here.
            default: manager.yandexRewarded = null;
                break;
            case 0: manager.yandexInterstitial = null;
                break;
        }
    }
}
