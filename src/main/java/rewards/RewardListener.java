/*
 * Receives AdMob's earned-reward callback for a rewarded ad, keeping in manager the AdManager it
 * was created for.
 */
package rewards;

import ads.AdManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Told when the user earns the reward of an AdMob rewarded ad.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final AdManager manager;

    public RewardListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The first commit shows no reward to grant.
    }
}
