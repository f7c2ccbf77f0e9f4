// Stand-in for Play Billing's internal logging and result helpers (outside code, no registry serves it).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.BillingResult;

public class zze {
    // The billing result carried by an activity result intent; no intent or no code is an error (6).
    public static BillingResult zzf(Intent intent, String tag) {
        if (intent == null) {
            return new BillingResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        Object code = extras == null ? null : extras.get("RESPONSE_CODE");
        String message = extras == null ? null : extras.getString("DEBUG_MESSAGE");
        if (code instanceof Integer) {
            return new BillingResult((Integer) code, message == null ? "" : message);
        }
        if (code instanceof Long) {
            return new BillingResult((int) (long) (Long) code, message == null ? "" : message);
        }
        return new BillingResult(6, "An internal error occurred.");
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
