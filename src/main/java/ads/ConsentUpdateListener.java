/*
 * After the consent information updates, loads the consent form if one is available and ads are
 * enabled. It hands the form to ConsentFormLoadListener, which decides whether to show it.
 */
package ads;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final AdManager manager;

    public ConsentUpdateListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Relies on manager.consentInfo having been set before this callback runs; it is read
        // without a null check.
        ConsentInformation consentInformation = manager.consentInfo;
        if (consentInformation.isConsentFormAvailable()) {
            MainActivity activity = manager.activity;
            if (AdManager.isAdsEnabled()) {
                try {
                    UserMessagingPlatform.loadConsentForm(activity, new ConsentFormLoadListener(manager, activity), new ConsentFormLoadFailureListener());
                } catch (Exception ignored) {
                }
            }
        }
    }
}
