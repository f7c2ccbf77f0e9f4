// Stand-in for the Apphud billing SDK (a billing service; here it answers unpaid unless a test says otherwise).
package com.apphud.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.apphud.sdk.domain.ApphudPaywall;
import com.apphud.sdk.domain.ApphudSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Results and listener calls are posted to the main looper, as the service answers later.
 * Unpaid: purchases fail with an ApphudError, restore finds nothing, no premium access, no
 * purchases, no paywalls. Only the *ForTest setters change these answers.
 */
public final class Apphud {
    public static final Apphud INSTANCE = new Apphud();

    // Play Billing's "billing unavailable" code
    public static final int BILLING_UNAVAILABLE = 3;

    private volatile Context context;
    private volatile String apiKey;
    private volatile ApphudListener listener;
    private volatile List<ApphudPaywall> paywalls = Collections.emptyList();
    private volatile boolean premium;
    private volatile List<ApphudNonRenewingPurchase> purchases = Collections.emptyList();
    private volatile ApphudError purchaseError = defaultPurchaseError();

    private Apphud() {
    }

    private static ApphudError defaultPurchaseError() {
        return new ApphudError("Billing service unavailable", BILLING_UNAVAILABLE);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void start(Context context, String apiKey, boolean observerMode, Object callback) {
        // Keeps only the context and key, ignores observerMode and the callback, and registers no
        // user, whereas the Apphud SDK registers the user with its service and then calls the
        // callback.
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
    }

    // The listener is handed the paywalls held now (an empty list unless a test set some).
    public void setListener(ApphudListener listener) {
        this.listener = listener;
        if (listener != null) {
            List<ApphudPaywall> held = paywalls;
            post(() -> listener.paywallsDidFullyLoad(held));
        }
    }

    public void purchase(Activity activity, String productId, String offerIdToken, String oldToken,
                         Integer replacementMode, boolean consumable,
                         Function1<ApphudPurchaseResult, Unit> callback) {
        // Launches no billing flow and ignores the activity, product, token and replacement
        // arguments, whereas the Apphud SDK opens Google Play's purchase screen for the product.
        ApphudPurchaseResult result = new ApphudPurchaseResult(premium ? null : purchaseError);
        post(() -> callback.invoke(result));
    }

    // Finding nothing is an empty result without an error.
    public void restorePurchases(
            Function3<List<ApphudSubscription>, List<ApphudNonRenewingPurchase>, ApphudError, Unit> callback) {
        List<ApphudNonRenewingPurchase> found = purchases;
        post(() -> callback.invoke(Collections.<ApphudSubscription>emptyList(), found, null));
    }

    public boolean hasPremiumAccess() {
        return premium;
    }

    public List<ApphudNonRenewingPurchase> nonRenewingPurchases() {
        return purchases;
    }

    // Test only: paywalls the service holds; a listener already set is handed them.
    public void setPaywallsForTest(List<ApphudPaywall> paywalls) {
        this.paywalls = Collections.unmodifiableList(new ArrayList<>(paywalls));
        ApphudListener l = listener;
        if (l != null) {
            List<ApphudPaywall> held = this.paywalls;
            post(() -> l.paywallsDidFullyLoad(held));
        }
    }

    // Test only: premium access and the user's non-renewing purchases; purchases then succeed.
    public void setPremiumForTest(boolean premium, List<ApphudNonRenewingPurchase> purchases) {
        this.premium = premium;
        this.purchases = Collections.unmodifiableList(new ArrayList<>(purchases));
        ApphudListener l = listener;
        if (l != null) {
            List<ApphudNonRenewingPurchase> held = this.purchases;
            post(() -> l.apphudNonRenewingPurchasesUpdated(held));
        }
    }

    // Test only: the error an unpaid purchase fails with (code and message may be null).
    public void setPurchaseErrorForTest(Integer errorCode, String message) {
        this.purchaseError = new ApphudError(message, errorCode);
    }

    // Test only: back to the unpaid answers, no paywalls, no listener.
    public void resetForTest() {
        listener = null;
        paywalls = Collections.emptyList();
        premium = false;
        purchases = Collections.emptyList();
        purchaseError = defaultPurchaseError();
    }
}
