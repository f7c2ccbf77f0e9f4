// Stand-in for Play Billing's Purchase (outside code, no registry serves it).
package com.android.billingclient.api;

public class Purchase {
    public final String originalJson;
    public final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }
}
