/*
 * Handles a consent-form load failure with an empty body, so the error is dropped and nothing
 * retries.
 */
package ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public final void onConsentFormLoadFailure(FormError error) { }
}
