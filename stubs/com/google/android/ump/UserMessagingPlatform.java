// Stand-in for UMP's entry point (a consent service; here updates succeed with no form available).
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Results are posted to the main looper.
public final class UserMessagingPlatform {
    // UMP's "no form available" error code
    public static final int ERROR_CODE_NO_FORM = 3;

    private static Context application;
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    // One ConsentInformation per application: a new Application (a new test) gets a fresh one.
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || application != app) {
            application = app;
            information = new ConsentInformation();
        }
        return information;
    }

    // A form loads only when the last update said one is available.
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        ConsentInformation info = getConsentInformation(context);
        Handler main = new Handler(Looper.getMainLooper());
        if (info.isConsentFormAvailable()) {
            ConsentForm form = new ConsentForm(info);
            main.post(() -> success.onConsentFormLoadSuccess(form));
        } else {
            FormError error = new FormError(ERROR_CODE_NO_FORM, "No consent form is available");
            main.post(() -> failure.onConsentFormLoadFailure(error));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
