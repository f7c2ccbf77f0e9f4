/*
 * Reacts to the events of a Yandex rewarded ad through owner.manager. Showing the ad, or failing
 * to show it, closes the loading dialog. A failure or a dismissal drops the manager's
 * yandexRewarded so the same ad is not shown twice, and a dismissal also starts the next load.
 * Clicks and impressions become analytics events.
 */
package ads;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import util.Analytics;

/**
 * Events of a loaded Yandex rewarded ad, handled as MultiTypeHolder kind 16 handles the
 * interstitial ones.
 */
public final class RewardedEventListener implements RewardedAdEventListener {
    public final AdLoadListener owner;
    public final int kind;

    public RewardedEventListener(AdLoadListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdShown() {
        owner.manager.dismissLoadingDialog();
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        owner.manager.yandexRewarded = null;
        owner.manager.dismissLoadingDialog();
    }

    @Override
    public void onAdDismissed() {
        owner.manager.yandexRewarded = null;
        // The slot is cleared before the reload, so a load that completes at once fills an empty
        // slot instead of being wiped by the null.
        owner.manager.loadYandexRewarded(false);
    }

    @Override
    public void onAdClicked() {
        Analytics.logEvent("app_click");
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
        Analytics.logEvent("app_impression");
    }

    @Override
    public void onRewarded(Reward reward) {
        // The first commit shows no reward to grant.
    }
}
