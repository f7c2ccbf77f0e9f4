/*
 * Handles two dialog buttons on the main screen. Type 0 runs only for non-premium users: it shows
 * a cancelable loading dialog when the ad manager's activity is still active, then shows a loaded
 * Google interstitial, or else a loaded Yandex one, or requests a load when neither is ready. Any
 * other type wipes the search history in three places: the saved preferences, the history store's
 * list and the suggestion adapter. Every step on the type 0 path is skipped when the activity has
 * no ad manager.
 */
package handlers;

import android.app.Dialog;
import android.content.DialogInterface;

import ads.AdManager;
import ads.AppPrefs;

import com.belromex.intrace.Autodafe;
import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dialogs.AppDialog;

import util.Analytics;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.type) {
            case 0:
                // Premium users get no loading dialog and no ad; the method simply returns.
                if (!PremiumActivity.isPremiumActive()) {
                    MainActivity a = this.activity;
                    AdManager manager = a.adManager;
                    if (manager != null) {
                        MainActivity owner = manager.activity;
                        if (Analytics.isActive(owner)) {
                            (manager.loadingDialog = new AppDialog(owner, R.style.LoadingDialog)).setContentView(R.layout.dialog_loading);
                            manager.loadingDialog.setCancelable(true);
                            Dialog shown = manager.loadingDialog;
                            if (shown != null && !shown.isShowing()) {
                                manager.loadingDialog.show();
                            }
                        }
                        manager = a.adManager;
                        // When ads are disabled, the method returns here without touching either
                        // interstitial.
                        if (AdManager.isAdsEnabled()) {
                            // show whichever interstitial is loaded, otherwise load one
                            InterstitialAd interstitial = manager.interstitial;
                            MainActivity adActivity = manager.activity;
                            // The Google interstitial is preferred; the Yandex one is tried only
                            // when no Google ad is loaded.
                            if (interstitial != null) {
                                interstitial.show(adActivity);
                            } else {
                                com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitial = manager.yandexInterstitial;
                                if (yandexInterstitial != null) {
                                    yandexInterstitial.show(adActivity);
                                } else {
                                    // Neither ad is ready at this point, so a load is requested
                                    // instead of showing anything.
                                    manager.loadInterstitial(true);
                                }
                            }
                        } else {
                            return;
                        }
                    }
                }

                return;
            default:
                // clear the saved search history
                AppPrefs.getInstance();
                // Mode 0 is the private mode; clear plus apply empties the whole search_history
                // file and writes it in the background.
                Autodafe.instance().getSharedPreferences("search_history", 0).edit().clear().apply();
                MainActivity main = this.activity;
                // The in-memory list and adapter are cleared too, so the suggestions on screen
                // match the emptied preferences without a reload.
                main.historyStore.items.clear();
                main.suggestionAdapter.clear();
                main.suggestionAdapter.notifyDataSetChanged();
        }

    }
}
