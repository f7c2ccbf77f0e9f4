// Stand-in for Apphud's ApphudNonRenewingPurchase (outside code, no registry serves it).
package com.apphud.sdk.domain;

public class ApphudNonRenewingPurchase {
    private final String productId;
    private final boolean active;

    public ApphudNonRenewingPurchase(String productId, boolean active) {
        this.productId = productId;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
