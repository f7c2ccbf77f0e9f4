// Stand-in for Apphud's ApphudPurchaseResult (outside code, no registry serves it).
package com.apphud.sdk;

public class ApphudPurchaseResult {
    private final ApphudError error;

    public ApphudPurchaseResult(ApphudError error) {
        this.error = error;
    }

    // null when the purchase went through
    public ApphudError getError() {
        return error;
    }
}
