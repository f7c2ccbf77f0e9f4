// Stand-in for Play Billing's BillingResult (outside code, no registry serves it).
package com.android.billingclient.api;

public class BillingResult {
    // response code
    public final int a;
    // debug message
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
