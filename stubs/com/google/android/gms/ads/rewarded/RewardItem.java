// Stand-in for AdMob's RewardItem (outside code, no registry serves it); callers use it only as a type.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
