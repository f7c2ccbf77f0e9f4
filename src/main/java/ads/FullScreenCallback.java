/*
 * Reacts to full-screen events of AdMob rewarded and interstitial ads, reaching the AdManager
 * through the load callback that created it. Kind 0 casts that callback to RewardedLoadCallback
 * and any other kind casts it to InterstitialLoadCallback, so a mismatched pair throws
 * ClassCastException. On dismissal the used ad is cleared and a new one preloaded. Show events
 * close the loading dialog, and impressions and clicks are logged the same way for both kinds.
 */
package ads;

import util.Analytics;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {

    // 0: rewarded, otherwise interstitial
    public final int kind;
    /**
     * Must be a RewardedLoadCallback when kind is 0 and an InterstitialLoadCallback otherwise.
     */
    public final AdLoadCallback loadCallback;

    public FullScreenCallback(AdLoadCallback baseCallback, int kind) {
        this.kind = kind;
        this.loadCallback = baseCallback;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            default: {
                InterstitialLoadCallback callback = (InterstitialLoadCallback) loadCallback;
                AdManager manager = callback.manager;
                // Drops the unusable ad; unlike dismissal, this path starts no reload.
                manager.interstitial = null;
                manager.dismissLoadingDialog();
                break;
            }
            case 0:
                ((RewardedLoadCallback) loadCallback).manager.rewarded = null;
                ((RewardedLoadCallback) loadCallback).manager.dismissLoadingDialog();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            default:
                ((InterstitialLoadCallback) loadCallback).manager.dismissLoadingDialog();
                break;
            case 0:
                ((RewardedLoadCallback) loadCallback).manager.dismissLoadingDialog();
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            default:
                ((InterstitialLoadCallback) this.loadCallback).manager.interstitial = null;
                ((InterstitialLoadCallback) this.loadCallback).manager.loadInterstitial(false);
                break;
            case 0: {
                AdManager manager = ((RewardedLoadCallback) this.loadCallback).manager;
                manager.rewarded = null;
                manager.loadRewarded(false);
                // Dismissal also clears the rewarded loading flag.
                if (manager.loading) {
                    manager.loading = false;
                }
                break;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            default:
                // Both kinds send the same event names, so analytics cannot tell them apart.
                Analytics.logEvent("app_impression");
                break;
            case 0:
                Analytics.logEvent("app_impression");
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            default: Analytics.logEvent("app_click");
                break;
            case 0:
                Analytics.logEvent("app_click");
                break;
        }
    }
}
