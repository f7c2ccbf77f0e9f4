/*
 * Handles a dialog button press for one of three screens, choosing its action from the type it was
 * built with. Type 0 shares text from the main screen, and type 1 starts a purchase for a product
 * id on the premium screen. Any other type reads a review from an input field, reports it when it
 * is non-empty, then opens rating and continues on the rate screen. The activity and data fields
 * are cast according to the type, so each type must be paired with the matching activity and data.
 */
package handlers;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.apphud.sdk.Apphud;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.belromex.intrace.ui.RateActivity;

import util.Analytics;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 shares, 1 purchases, and any other value handles a review.
     */
    public final int type;
    public final SplashActivity activity;
    /**
     * Holds what the branch needs: the text to share for 0, the product id for 1, and the EditText
     * otherwise.
     */
    public final Object data;

    public ActivityDialogClickListener(SplashActivity activity, Object data, int type) {
        this.type = type;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SplashActivity a = this.activity;
        Object data = this.data;
        switch(this.type) {
            case 0:
                Analytics.shareText((MainActivity) a, (String) data);
                break;
            case 1:
                PremiumActivity premium = (PremiumActivity) a;
                String productId = (String) data;
                // The result goes to PurchaseResultCallback, which keeps this activity and product
                // id so it can finish the screen or show an error for that product.
                Apphud.INSTANCE.purchase(premium, productId, null, null, null, false, new PurchaseResultCallback(premium, productId));
                break;
            default:
                String review = ((EditText) data).getText().toString();
                // An empty review skips only the report; rating and proceeding below still run.
                if (!TextUtils.isEmpty(review)) {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("review", review);
                        AppMetrica.reportEvent("app_review", map);
                    } catch (Exception e) {
                        // sending the review is optional
                    }
                }
                // Runs whether or not the report was sent or threw, so the rate flow always moves
                // on.
                RateActivity rate = (RateActivity) a;
                Analytics.rateApp(rate);
                rate.proceed();
        }

    }
}
