/*
 * Shows a premium purchase screen and routes its buttons to Apphud purchase or restore, an exit
 * dialog, or closing the activity. onCreate reads the "from_onboarding" extra to choose which
 * buttons are visible, then fills the title and message from the cached ProductDetails keyed by
 * AdConfig.premiumKey. Purchase and restore results go to PurchaseResultCallback and
 * RestoreResultCallback, which receive this activity. The static isPremiumActive checks Apphud
 * state without needing an instance, and showPurchaseError builds an error dialog whose positive
 * button carries the sku.
 */
package com.belromex.intrace.ui;

import dialog.DialogBuilder;

import worker.BroadcastHandler;
import core.ProductDetails;

import tasks.BroadcastTask;
import tasks.ResumeTask;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ads.AdConfig;

import com.apphud.sdk.Apphud;
import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.belromex.intrace.R;

import handlers.ActivityDialogClickListener;
import handlers.ExitDialogClickListener;
import handlers.PurchaseResultCallback;
import handlers.RestoreResultCallback;
import handlers.SplashActivity;

import util.Analytics;

import alert.AlertParams;

import java.util.List;
import java.util.Locale;

public class PremiumActivity extends SplashActivity implements View.OnClickListener {
    public Button buyButton;
    public Button laterButton;
    public Button closeButton;
    public Button restoreButton;
    /**
     * Set from the intent in onCreate and read again in onClick, so the close button logs its
     * onboarding event only on the onboarding path.
     */
    public boolean fromOnboarding = false;
    public String productId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        setContentView(R.layout.activity_premium);
        TextView textTitle = findViewById(R.id.premium_title);
        TextView textMessage = findViewById(R.id.premium_message);
        buyButton = findViewById(R.id.premium_button_buy);
        buyButton.setOnClickListener(this);
        restoreButton = findViewById(R.id.premium_button_restore);
        restoreButton.setPaintFlags(restoreButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        restoreButton.setOnClickListener(this);
        laterButton = findViewById(R.id.premium_button_later);
        laterButton.setPaintFlags(laterButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        laterButton.setOnClickListener(this);
        closeButton = findViewById(R.id.premium_button_close);
        closeButton.setOnClickListener(this);
        Intent intent = getIntent();
        // With no intent, no visibility is set here, so the three buttons keep whatever the layout
        // declares.
        if (intent != null) {
            fromOnboarding = intent.getBooleanExtra("from_onboarding", false);
            if (fromOnboarding) {
                Analytics.logEvent("app_board4_premium_show");
                closeButton.setVisibility(View.VISIBLE);
                restoreButton.setVisibility(View.GONE);
                laterButton.setVisibility(View.GONE);
            } else {
                closeButton.setVisibility(View.GONE);
                restoreButton.setVisibility(View.VISIBLE);
                laterButton.setVisibility(View.VISIBLE);
            }
        }
        // If the cache has no entry for this key, the title and message keep their layout text.
        productId = AdConfig.premiumKey;
        ProductDetails productDetails = AdConfig.cache.get(productId);
        if (productDetails != null) {
            // An empty or null title shows as "N/A", and the price may still be appended to it
            // below.
            String title = TextUtils.isEmpty(productDetails.title) ? "N/A" : productDetails.title;
            String description = productDetails.description;
            // A null or empty description falls back to R.string.app_text_p.
            String message = TextUtils.isEmpty(description) ? getString(R.string.app_text_p) : description;
            textMessage.setText(message);
            // Any exception thrown while reading the offer or formatting is swallowed, so the
            // title is still set, just without a price.
            try {
                ProductDetails productDetailsSub = AdConfig.cache.get(productId);
                if (productDetailsSub != null) {
                    ProductDetails.Offer offer = productDetailsSub.offer();
                    String price = offer.price;
                    // A title "Pro" with price "4.99" becomes "Pro (4.99)".
                    title = String.format(Locale.US, "%s (%s)", title, price);
                }
            } catch (Exception ignored) { }
            textTitle.setText(title);
        }
    }

    @Override
    public final void onDestroy() {
        BroadcastHandler.post(new BroadcastTask(7));
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BroadcastHandler.post(new ResumeTask(this, 16));
    }

    @Override
    public final void onBackPressed() { }

    @Override
    public void onClick(View v) {
        if (v == buyButton) {
            buyButton.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
            Analytics.logEvent("app_get_premium");
            String sku = AdConfig.premiumKey;
            // The callback gets this activity and the same sku, so it can report the result on
            // this screen.
            Apphud.INSTANCE.purchase(this, sku, null, null, null, false,
                    new PurchaseResultCallback(this, sku));
            // Saved on every buy tap, right after the purchase call returns.
            Analytics.saveFlag("offerPremium");
        }
        if (v == closeButton) {
            // Close always finishes, but the event is logged only when the screen was opened from
            // onboarding.
            if (fromOnboarding) {
                Analytics.logEvent("app_board4_premium");
            }
            finish();
        }
        if (v == laterButton) {
            // Until AdConfig.initialized is set, "later" just finishes. After that it shows a
            // non-cancelable dialog with the exit listener on its neutral button and no listener
            // on its positive button.
            if (AdConfig.initialized) {
                DialogBuilder builder = new DialogBuilder(this);
                AlertParams params = builder.params;
                params.title = getString(R.string.app_exit);
                params.message = getString(R.string.bill_text_f);
                params.neutralButtonText = getString(R.string.bill_button_f);
                params.neutralButtonListener = new ExitDialogClickListener(this, 0);
                params.cancelable = false;
                builder.setPositiveButton(Analytics.label(getString(R.string.bill_button_g)), null);
                builder.create().show();
            } else {
                finish();
            }
        }
        if (v == restoreButton) {
            // The toast appears before the restore request, and RestoreResultCallback receives the
            // outcome.
            Analytics.showToast(getString(R.string.bill_text_s));
            Apphud.INSTANCE.restorePurchases(new RestoreResultCallback(this));
        }
    }

    // Premium needs both premium access and an active non-renewing purchase
    public static boolean isPremiumActive() {
        // Used as a 0/1 flag. The loop stops at the first active purchase, and an empty list
        // leaves it at 0.
        int activeSub = 0;
        List<ApphudNonRenewingPurchase> purchases = Apphud.INSTANCE.nonRenewingPurchases();
        for (ApphudNonRenewingPurchase purchase : purchases) {
            if (purchase.isActive()) {
                activeSub = 1;
                break;
            }
        }
        boolean hasPremium = Apphud.INSTANCE.hasPremiumAccess();
        // Both must hold: premium access with no active non-renewing purchase still returns false.
        return hasPremium && activeSub != 0;
    }

    /**
     * Shows nothing when Analytics.isActive rejects this activity.
     */
    public final void showPurchaseError(String message, String sku) {
        if (!Analytics.isActive(this)) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(this);
        AlertParams params = builder.params;
        params.title = getString(R.string.app_name);
        String error = getString(R.string.bill_text_d);
        // The fixed error text comes first, then a newline, then the caller's message.
        params.message = error + "\n" + message;
        // The positive listener gets this activity, the sku and mode 1. The negative button only
        // has a label and no listener.
        builder.setPositiveButton(Analytics.label(getString(R.string.bill_button_f)), new ActivityDialogClickListener(this, sku, 1));
        params.negativeButtonText = getString(R.string.bill_button_b);
        params.negativeButtonListener = null;
        builder.create().show();
    }
}
