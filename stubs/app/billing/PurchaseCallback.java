// Stand-in for Play Billing's single-result purchase listener (outside code, no registry serves it).
package app.billing;

public interface PurchaseCallback {
    void onPurchase(BillingResult result);
}
