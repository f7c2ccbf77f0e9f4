// Stand-in for Vungle's ad listener (outside code, no registry serves it).
package com.vungle.ads;

public interface x_2 {
    void onAdClicked(y_2 baseAd);

    void onAdEnd(y_2 baseAd);

    void onAdFailedToLoad(y_2 baseAd, E0_2 adError);

    void onAdFailedToPlay(y_2 baseAd, E0_2 adError);

    void onAdImpression(y_2 baseAd);

    void onAdLeftApplication(y_2 baseAd);

    void onAdLoaded(y_2 baseAd);

    void onAdStart(y_2 baseAd);
}
