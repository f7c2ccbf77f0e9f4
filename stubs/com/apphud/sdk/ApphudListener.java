// Stand-in for Apphud's ApphudListener (outside code, no registry serves it).
package com.apphud.sdk;

import com.android.billingclient.api.Purchase;
import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.apphud.sdk.domain.ApphudPaywall;
import com.apphud.sdk.domain.ApphudPlacement;
import com.apphud.sdk.domain.ApphudSubscription;
import com.apphud.sdk.domain.ApphudUser;

import core.ProductDetails;

import java.util.List;

public interface ApphudListener {
    void apphudDidChangeUserID(String userId);

    void apphudDidReceivePurchase(Purchase purchase);

    void apphudFetchProductDetails(List<ProductDetails> details);

    void apphudNonRenewingPurchasesUpdated(List<ApphudNonRenewingPurchase> purchases);

    void apphudSubscriptionsUpdated(List<ApphudSubscription> subscriptions);

    void paywallsDidFullyLoad(List<ApphudPaywall> paywalls);

    void placementsDidFullyLoad(List<ApphudPlacement> placements);

    void userDidLoad(ApphudUser user);
}
