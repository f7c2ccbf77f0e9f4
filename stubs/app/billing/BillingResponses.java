// Stand-in for Play Billing's shared results (outside code, no registry serves it).
package app.billing;

public final class BillingResponses {
    /** The result the fallbacks report when the service did not answer in time (code -3). */
    public static final BillingResult defaultResult = new BillingResult(-3, "Timed out waiting for the billing service");

    private BillingResponses() {
    }
}
