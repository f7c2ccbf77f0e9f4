// Stand-in for Vungle's base ad under its obfuscated name (outside code, no registry serves it).
package com.vungle.ads;

public class y_2 extends BaseAd {
    public y_2(String placementId) {
        super(placementId);
    }
}
