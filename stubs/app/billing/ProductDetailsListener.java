// Stand-in for Play Billing's product-details listener (outside code, no registry serves it).
package app.billing;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult result, List<Object> details);
}
