// Stand-in for Yandex's rewarded-ad Reward (outside code, no registry serves it); callers use it only as a type.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
