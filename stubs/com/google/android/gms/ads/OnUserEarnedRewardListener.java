// Stand-in for AdMob's OnUserEarnedRewardListener (outside code, no registry serves it).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
