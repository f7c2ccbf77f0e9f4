/*
 * Starts AdMob rewarded and interstitial preloads once the Google Mobile Ads SDK reports
 * initialization, ignoring the status it receives; each load checks again whether ads are enabled.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SdkInitListener implements OnInitializationCompleteListener {

    public final AdManager manager;

    public SdkInitListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        manager.loadRewarded(false);
        manager.loadInterstitial(false);
    }
}
