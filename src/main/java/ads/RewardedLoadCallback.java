/*
 * Receives AdMob rewarded load results, mirroring the interstitial callback but using kind 0 for
 * its full-screen callback and a reward listener built from the manager when showing.
 */
package ads;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import rewards.RewardListener;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final AdManager manager;
    public final boolean showOnLoad;

    public RewardedLoadCallback(AdManager manager, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.rewarded = null;
        int code = loadAdError.getCode();
        // fall back to Yandex on internal, network and no-fill errors
        boolean shouldLoad = code == 3 || code == 9
                || code == 0 || code == 2;
        if (shouldLoad) {
            // On the selected codes the retry goes to Yandex with the same show flag; any other
            // code ends the attempt with nothing loaded.
            manager.loadYandexRewarded(showOnLoad);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        manager.loading = false;
        manager.rewarded = ad;
        ad.setFullScreenContentCallback(new FullScreenCallback(this, 0));
        if (showOnLoad) {
            // Prefers the AdMob ad just stored, then a loaded Yandex rewarded ad. Only if both are
            // null does it request a new AdMob load with showing on.
            RewardedAd reward = manager.rewarded;
            MainActivity activity = manager.activity;
            if (reward != null) {
                reward.show(activity, new RewardListener(manager));
            } else {
                com.yandex.mobile.ads.rewarded.RewardedAd yandexReward = manager.yandexRewarded;
                if (yandexReward != null) {
                    yandexReward.show(activity);
                } else {
                    manager.loadRewarded(true);
                }
            }
        }
    }
}
