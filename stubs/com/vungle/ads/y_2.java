// Stand-in for Vungle's base ad (outside code, no registry serves it).
package com.vungle.ads;

public class y_2 {
    public final String placementId;

    public y_2(String placementId) {
        this.placementId = placementId;
    }
}
