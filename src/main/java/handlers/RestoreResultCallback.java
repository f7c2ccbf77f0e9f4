/*
 * Receives the result of a purchase restore on the premium screen; only the third argument, the
 * error, is read. An error shows a failure toast with the error's text appended. With no error,
 * active premium logs the restore, confirms it with a toast and closes the screen. Any other
 * outcome shows the plain failure toast.
 */
package handlers;

import com.apphud.sdk.ApphudError;
import com.belromex.intrace.R;
import com.belromex.intrace.ui.PremiumActivity;

import kotlin.jvm.functions.Function3;

import util.Analytics;

public final class RestoreResultCallback implements Function3 {
    public final PremiumActivity activity;

    public RestoreResultCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object subscriptions, Object purchases, Object errorObject) {
        ApphudError error = (ApphudError) errorObject;
        PremiumActivity a = this.activity;
        if (error != null) {
            String text = a.getString(R.string.bill_restore_failed) + "\n" + error.toString();
            Analytics.showToast(text);
        } else if (PremiumActivity.isPremiumActive()) {
            Analytics.logEvent("app_restore");
            String text = a.getString(R.string.bill_premium_active);
            Analytics.showToast(text);
            a.finish();
        } else {
            String text = a.getString(R.string.bill_restore_failed);
            Analytics.showToast(text);
        }

        // The return value is null on every path.
        return null;
    }
}
