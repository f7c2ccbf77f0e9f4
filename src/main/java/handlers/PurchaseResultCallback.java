/*
 * Receives the outcome of an Apphud purchase started on the premium screen. If premium access is
 * now active, it logs the purchase, shows a toast and closes the screen. Otherwise an error with
 * code 7 is treated like a successful purchase: it logs, saves a flag, shows the same toast and
 * finishes. Any other error is turned into a code and message text for showPurchaseError, together
 * with the product id. A result with no error at all shows the generic error text.
 */
package handlers;

import android.text.TextUtils;

import com.apphud.sdk.Apphud;
import com.apphud.sdk.ApphudError;
import com.apphud.sdk.ApphudPurchaseResult;
import com.belromex.intrace.R;
import com.belromex.intrace.ui.PremiumActivity;

import kotlin.jvm.functions.Function1;

import util.Analytics;

public final class PurchaseResultCallback implements Function1 {
    public final PremiumActivity activity;
    public final String productId;

    public PurchaseResultCallback(PremiumActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final Object invoke(Object o) {
        ApphudPurchaseResult result = (ApphudPurchaseResult) o;
        PremiumActivity a = this.activity;
        // Premium access is checked first, so a result that carries an error still counts as
        // success if access is active.
        if (Apphud.INSTANCE.hasPremiumAccess()) {
            Analytics.logEvent("app_purchase");
            String text = a.getString(R.string.bill_premium_active);
            Analytics.showToast(text);
            a.finish();
        } else {
            String productId = this.productId;
            ApphudError error = result.getError();
            if (error != null) {
                // The text is built up from two optional parts: for example, code 3 with message
                // "x" gives "Code: 3\nMessage: x".
                String details = "";
                String message = error.getMessage();
                Integer errorCode = error.getErrorCode();
                if (errorCode != null) {
                    int code = errorCode;
                    // 7: the product is already owned
                    if (code == 7) {
                        Analytics.logEvent("app_restore_owned");
                        Analytics.saveFlag("def_oo");
                        String text = a.getString(R.string.bill_premium_active);
                        Analytics.showToast(text);
                        a.finish();
                        // Returns at once so the owned case never reaches the error display.
                        return null;
                    }

                    details = "Code: " + code + "\n";
                }

                // When both the code and the message are missing, details stays empty and is still
                // passed on.
                if (!TextUtils.isEmpty(message)) {
                    details = details + "Message: " + message;
                }

                a.showPurchaseError(details, productId);
            } else {
                String text = a.getString(R.string.bill_text_error);
                a.showPurchaseError(text, productId);
            }
        }

        // The return value is null on every path.
        return null;
    }
}
