// Stand-in for UMP's ConsentInformation (a consent service; here updates succeed with no form available).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * One per application (see UserMessagingPlatform). An update succeeds (posted to the main looper)
 * and takes the service's answer: by default consent not required and no form. Tests change that
 * answer with the *ForTest setters before the update runs.
 */
public final class ConsentInformation {
    // consent status values
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;

    private boolean answerFormAvailable;
    private boolean answerConsentRequired;
    private boolean formAvailable;
    private int consentStatus = UNKNOWN;
    private int formsShown;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                formAvailable = answerFormAvailable;
                consentStatus = answerConsentRequired ? REQUIRED : NOT_REQUIRED;
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    public synchronized boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public synchronized int getConsentStatus() {
        return consentStatus;
    }

    synchronized void formShown() {
        formsShown++;
    }

    // Test only: what the next update answers (a form to show, consent required).
    public synchronized void setUpdateAnswerForTest(boolean formAvailable, boolean consentRequired) {
        this.answerFormAvailable = formAvailable;
        this.answerConsentRequired = consentRequired;
    }

    // Test only: how many consent forms were shown for this application.
    public synchronized int getFormsShownForTest() {
        return formsShown;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
