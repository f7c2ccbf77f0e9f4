// Stand-in for Play Billing's purchases-updated listener (outside code, no registry serves it).
package app.billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Object> purchases);
}
