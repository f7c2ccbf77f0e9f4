/*
 * Shows a freshly loaded consent form over the given activity after checking the manager's consent
 * information, and passes a dismissal listener that ignores the outcome.
 */
package ads;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final AdManager manager;
    public final MainActivity activity;

    public ConsentFormLoadListener(AdManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // show the form only while consent is required
        if (manager.consentInfo.getConsentStatus() == 2) {
            ConsentFormDismissListener listener = new ConsentFormDismissListener();
            consentForm.show(activity, listener);
        }
    }
}
