// Stand-in for AdMob's mediation interstitial adapter type (outside code, no registry serves it); callers use it only as a type.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
