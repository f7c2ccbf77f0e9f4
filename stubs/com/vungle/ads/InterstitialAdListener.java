// Stand-in for Vungle's interstitial ad listener (outside code, no registry serves it).
package com.vungle.ads;

public interface InterstitialAdListener extends BaseAdListener {
}
