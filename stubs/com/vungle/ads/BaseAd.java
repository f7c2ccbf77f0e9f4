// Stand-in for Vungle's BaseAd (outside code, no registry serves it).
package com.vungle.ads;

public class BaseAd {
    public final String placementId;

    public BaseAd(String placementId) {
        this.placementId = placementId;
    }
}
