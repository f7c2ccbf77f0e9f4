/*
 * Robolectric tests of MainActivity's ads, consent, connectivity and crash-report keys, driven
 * through the real activity lifecycle with test hooks on the ad, consent and purchase classes.
 * Each test starts the activity and idles the main looper for posted work. It then calls callbacks
 * directly and asserts on AdManager's four ad slots, its loading dialog and the static load
 * counters. setUp resets the counters and the purchase state so that every test counts only its
 * own loads.
 */
package com.belromex.intrace;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import ads.*;
import app.core.MultiTypeHolder;
import com.apphud.sdk.Apphud;
import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;
import dialogs.AppDialog;
import handlers.MainDialogClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Sets the boarding flag in the same "prefs" file that AppPrefs opens. commit writes
        // synchronously, so the activity reads the flag on start.
        app.getSharedPreferences("prefs", 0).edit().putBoolean("boarding", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Apphud.INSTANCE.resetForTest();
        InterstitialAdLoader.loadsForTest = 0;
        RewardedAdLoader.loadsForTest = 0;
    }

    private ActivityController<MainActivity> start() {
        // setup drives create, start and resume. The 150 ms idle then lets work posted to the main
        // looper finish.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    private static Dialog click(MainActivity a) {
        // Simulates a tap on MainActivity's dialog button and returns the loading dialog, which is
        // null when none was made.
        new MainDialogClickListener(a, 0).onClick(null, 0);
        return a.adManager.loadingDialog;
    }

    private static Dialog dialog(AdManager m) {
        // A fresh, shown dialog lets a later callback prove that it dismisses whatever dialog is
        // current.
        m.loadingDialog = new AppDialog(m.activity, 0);
        m.loadingDialog.show();
        return m.loadingDialog;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // Reads a private field by name from the object's own class, which reaches the callback an
        // ad stored.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    @Test
    public void adsFallBackShowAndClear() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity a = c.get();
        AdManager m = a.adManager;
        // Right after start, all four slots are empty, while each Yandex loader has been asked
        // twice.
        assertNull(m.interstitial);
        assertNull(m.rewarded);
        assertNull(m.yandexInterstitial);
        assertNull(m.yandexRewarded);
        assertEquals(2, InterstitialAdLoader.loadsForTest);
        assertEquals(2, RewardedAdLoader.loadsForTest);

        InterstitialAd ad = new InterstitialAd("u");
        for (int code : new int[] {0, 2, 3, 9, 1, 8}) {
            // For each AdMob error code, both slots are cleared. Codes 1 and 8 expect no Yandex
            // load; every other code in the list expects one interstitial and one rewarded load.
            int expect = code == 1 || code == 8 ? 0 : 1;
            InterstitialAdLoader.loadsForTest = RewardedAdLoader.loadsForTest = 0;
            m.interstitial = ad;
            m.rewarded = new RewardedAd("u");
            new InterstitialLoadCallback(m, false).onAdFailedToLoad(new LoadAdError(code, "", ""));
            new RewardedLoadCallback(m, false).onAdFailedToLoad(new LoadAdError(code, "", ""));
            assertNull(m.interstitial);
            assertNull(m.rewarded);
            assertEquals("code " + code, expect, InterstitialAdLoader.loadsForTest);
            assertEquals("code " + code, expect, RewardedAdLoader.loadsForTest);
        }
        idle();

        InterstitialAdLoader.loadsForTest = 0;
        // With no ad ready, a tap shows the loading dialog and, after idling, starts one Yandex
        // interstitial load.
        Dialog d = click(a);
        assertTrue(d.isShowing());
        idle();
        assertEquals(1, InterstitialAdLoader.loadsForTest);

        InterstitialLoadCallback ic = new InterstitialLoadCallback(m, false);
        ic.onAdLoaded(ad);
        assertSame(ad, m.interstitial);
        // The loaded ad carries a FullScreenCallback of kind 1, which the rest of the test drives
        // by hand.
        FullScreenCallback fs = field(ad, "fullScreenContentCallback");
        assertEquals(1, fs.kind);
        d = click(a);
        assertTrue(d.isShowing());
        // A tap with an AdMob interstitial ready consumes the slot and closes the dialog.
        idle();
        assertNull(m.interstitial);
        assertFalse(d.isShowing());
        d = dialog(m);
        fs.onAdShowedFullScreenContent();
        assertFalse(d.isShowing());
        m.interstitial = ad;
        InterstitialAdLoader.loadsForTest = 0;
        // Dismissal empties the slot and, once the looper is idled, reloads exactly once.
        fs.onAdDismissedFullScreenContent();
        assertNull(m.interstitial);
        idle();
        assertEquals(1, InterstitialAdLoader.loadsForTest);

        com.yandex.mobile.ads.interstitial.InterstitialAd yi = new com.yandex.mobile.ads.interstitial.InterstitialAd();
        new AdLoadListener(m, false, 0).onAdLoaded(yi);
        assertSame(yi, m.yandexInterstitial);
        // The Yandex interstitial keeps a MultiTypeHolder of kind 16. Shown and dismissed behave
        // as they do for AdMob, except that the reload is counted without idling.
        MultiTypeHolder h = field(yi, "listener");
        assertEquals(16, h.getKind());
        d = click(a);
        idle();
        assertNull(m.yandexInterstitial);
        assertFalse(d.isShowing());
        d = dialog(m);
        h.onAdShown();
        assertFalse(d.isShowing());
        m.yandexInterstitial = yi;
        InterstitialAdLoader.loadsForTest = 0;
        h.onAdDismissed();
        assertNull(m.yandexInterstitial);
        assertEquals(1, InterstitialAdLoader.loadsForTest);

        idle();
        m.interstitial = ad;
        m.yandexRewarded = new com.yandex.mobile.ads.rewarded.RewardedAd();
        d = dialog(m);
        // Destroying the activity must clear the AdMob interstitial and Yandex rewarded slots and
        // close the dialog.
        c.pause().stop().destroy();
        assertNull(m.interstitial);
        assertNull(m.yandexRewarded);
        assertFalse(d.isShowing());
    }

    @Test
    public void consentEachResumeAndPremiumNoAds() {
        ConsentInformation ci = UserMessagingPlatform.getConsentInformation(app);
        // With the (true, true) update answer, the consent form is shown at start and again on
        // each resume.
        ci.setUpdateAnswerForTest(true, true);
        ActivityController<MainActivity> c = start();
        AdManager m = c.get().adManager;
        assertSame(ci, m.consentInfo);
        assertEquals(1, ci.getFormsShownForTest());
        c.pause().resume();
        idle();
        assertEquals(2, ci.getFormsShownForTest());
        // Either flag being false means no further form, so the count stays at 2.
        boolean[][] noForm = {{true, false}, {false, true}};
        for (boolean[] answer : noForm) {
            ci.setUpdateAnswerForTest(answer[0], answer[1]);
            c.pause().resume();
            idle();
            assertEquals(2, ci.getFormsShownForTest());
        }

        // A premium user with a purchase gets no form, no loading dialog on tap and no ad load.
        Apphud.INSTANCE.setPremiumForTest(true, List.of(new ApphudNonRenewingPurchase("p", true)));
        ci.setUpdateAnswerForTest(true, true);
        c.pause().resume();
        idle();
        assertEquals(2, ci.getFormsShownForTest());
        InterstitialAdLoader.loadsForTest = 0;
        assertNull(click(c.get()));
        idle();
        assertEquals(0, InterstitialAdLoader.loadsForTest);
    }

    @Test
    public void networkLossToastUntilDestroy() {
        ActivityController<MainActivity> c = start();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // A broadcast while a network is active shows no toast.
        app.sendBroadcast(change);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // Clearing the active network makes the next broadcast show the not-available text once.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(change);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.error_not_available), ShadowToast.getTextOfLatestToast());
        // After destroy, a broadcast adds no toast, so the receiver no longer reacts.
        c.pause().stop().destroy();
        app.sendBroadcast(change);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void crashKeysAtStart() {
        start();
        Map<String, String> k = FirebaseCrashlytics.getInstance().getCustomKeys();
        // The "referer" preference holds a UUID; round-tripping it through UUID.fromString proves
        // it is in canonical form.
        String uuid = app.getSharedPreferences("prefs", 0).getString("referer", "");
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertEquals(uuid, k.get("UUID"));
        assertEquals(Build.FINGERPRINT, k.get("Fingerprint"));
        assertNotNull(k.get("User-Agent"));
        assertTrue(k.get("Device").contains(Build.MODEL));
        // Uptime is expected as two-digit hours, minutes and seconds.
        assertTrue(k.get("Uptime").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(Locale.getDefault().getLanguage(), k.get("Language"));
        assertTrue(k.get("Display"), k.get("Display").matches("\\d+x\\d+ \\(portrait\\)"));
        assertEquals("Android: " + Build.VERSION.RELEASE + " (SDK 35)", k.get("OS"));

        // A restart in landscape keeps the stored UUID and reports the new orientation in Display.
        RuntimeEnvironment.setQualifiers("+land");
        start();
        k = FirebaseCrashlytics.getInstance().getCustomKeys();
        assertEquals(uuid, k.get("UUID"));
        assertTrue(k.get("Display"), k.get("Display").endsWith("(landscape)"));
    }
}
