// Stand-in for Play Billing's query-purchases listener (outside code, no registry serves it).
package app.billing;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Object> purchases);
}
