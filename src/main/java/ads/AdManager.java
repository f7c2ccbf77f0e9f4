/*
 * Coordinates ads for one activity across two networks. The constructor preloads Yandex ads at
 * once, and AdMob ads load after the Google SDK reports initialization; AdMob load failures with
 * selected codes fall back to Yandex. Loaded ads and flags sit in public fields that the callback
 * classes read and write directly, and every load method first checks isAdsEnabled.
 */
package ads;

import android.app.Dialog;

import com.belromex.intrace.Autodafe;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import dialogs.AppDialog;
import util.Analytics;

import java.util.regex.Pattern;

public final class AdManager {

    public final MainActivity activity;
    /**
     * Dialog that the full-screen callbacks close once an ad shows or fails to show; it may be
     * null.
     */
    public AppDialog loadingDialog;
    /**
     * Cleared when a rewarded ad from either network loads and when an AdMob rewarded ad is
     * dismissed.
     */
    public boolean loading = false;
    public ConsentInformation consentInfo;
    public com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitial;
    public com.yandex.mobile.ads.rewarded.RewardedAd yandexRewarded;
    public RewardedAd rewarded;
    public InterstitialAd interstitial;
    public Object bannerAd;
    public Object adLoader;

    /**
     * Exceptions from SDK initialization and from the Yandex preloads are swallowed, and the
     * preloads pass false, so nothing shows.
     */
    public AdManager(MainActivity activity, MainActivity activity2) {
        this.activity = activity;
        if (isAdsEnabled()) {
            try {
                MobileAds.initialize(activity,
                        new SdkInitListener(this));
            } catch (Exception ignored) {
            }
            try {
                loadYandexRewarded(false);
                loadYandexInterstitial(false);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts the Yandex SDK, on every resume; nothing happens when ads are disabled.
     */
    public static void initAds() {
        if (isAdsEnabled()) {
            com.yandex.mobile.ads.common.MobileAds.initialize(Autodafe.instance());
        }
    }

    // no ads for premium users or on TV devices
    public static boolean isAdsEnabled() {
        if (!PremiumActivity.isPremiumActive()) {
            Pattern pattern = Analytics.pattern;
            int uiMode = Autodafe.instance().getResources().getConfiguration().uiMode;
            // Masks uiMode to its low four bits, the UI mode type, and enables ads for any type
            // other than 4.
            if ((uiMode & 0xf) != 4) {
                return true;
            }
        }
        return false;
    }

    public final void dismissLoadingDialog() {
        Dialog dialog;
        // Skips the dismissal when Analytics.isActive reports the activity inactive, when no
        // dialog was set, or when the dialog is already hidden.
        if (Analytics.isActive(activity) && (dialog = loadingDialog) != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void loadInterstitial(boolean showOnLoad) {
        if (isAdsEnabled()) {
            try {
                // The callback stores the result and, on selected error codes, retries through
                // Yandex with the same showOnLoad flag.
                InterstitialAd.load(activity,
                        "ADMOB_INTERSTITIAL_UNIT_ID",
                        new AdRequest.Builder().build(),
                        new InterstitialLoadCallback(this, showOnLoad));
            } catch (Exception ignored) {
            }
        }
    }

    public final void loadRewarded(boolean showOnLoad) {
        if (isAdsEnabled()) {
            try {
                RewardedAd.load(activity, "ADMOB_REWARDED_UNIT_ID",
                        new AdRequest.Builder().build(),
                        new RewardedLoadCallback(this, showOnLoad));
            } catch (Exception ignored) {
            }
        }
    }

    public final void loadYandexInterstitial(boolean showOnLoad) {
        if (!isAdsEnabled()) {
            return;
        }
        // Builds a fresh loader for each request; its listener, with kind 0, writes the result
        // into yandexInterstitial.
        InterstitialAdLoader interstitialLoader = new InterstitialAdLoader(activity);
        interstitialLoader.setAdLoadListener(new AdLoadListener(this, showOnLoad, 0));
        interstitialLoader.loadAd(new AdRequestConfiguration.Builder("YANDEX_INTERSTITIAL_UNIT_ID").build());
    }

    public final void loadYandexRewarded(boolean showOnLoad) {
        if (!isAdsEnabled()) {
            return;
        }
        RewardedAdLoader rewardedLoader = new RewardedAdLoader(activity);
        // Kind 1 makes a load failure clear yandexRewarded rather than yandexInterstitial.
        rewardedLoader.setAdLoadListener(new AdLoadListener(this, showOnLoad, 1));
        rewardedLoader.loadAd(new AdRequestConfiguration.Builder("YANDEX_REWARDED_UNIT_ID").build());
    }

}
