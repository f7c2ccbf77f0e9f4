// Stand-in for Play Billing's purchase-history listener (outside code, no registry serves it).
package app.billing;

import java.util.List;

public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(BillingResult result, List<Object> records);
}
