/*
 * Checks the premium flow under Robolectric by driving PremiumActivity and MainActivity through
 * Apphud's test hooks and the static AdConfig fields. reset() puts those statics back to known
 * values before every test, because they persist from one test to the next in the same JVM.
 * Helpers open the paywall screen with or without the onboarding extra, launch the map screen past
 * onboarding, and build purchase lists. Tests then click buttons, idle the main looper so posted
 * work runs, and read toasts, dialogs and the counters kept in SharedPreferences.
 */
package com.belromex.intrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ads.AdConfig;
import ads.AdManager;
import app.holder.TaggedHolder;
import com.apphud.sdk.Apphud;
import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.apphud.sdk.domain.ApphudPaywall;
import com.apphud.sdk.domain.ApphudProduct;
import com.belromex.intrace.ui.MainActivity;
import com.belromex.intrace.ui.PremiumActivity;
import com.belromex.intrace.ui.RateActivity;
import core.ProductDetails;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Paywall config for paywall_master. The configure test shows its five numbers land in
     * firstDelay to fifthDelay in this order (1, 2, 1, 2, 3), and that productHomeId becomes
     * AdConfig.premiumKey.
     */
    private static final String JSON = "{\"buyRequestPeriod\":1,\"buyMaxRequests\":2,\"rateRequestPeriod\":1,"
            + "\"rateMaxRequests\":2,\"rateThresold\":3,\"showPaywallAfterOnBoarding\":true,\"showCloseHint\":true,\"productHomeId\":\"p1\"}";

    @Before
    public void reset() {
        Apphud.INSTANCE.resetForTest();
        // The second to fourth values set here differ from what a paywall without its own values
        // yields (5, 3, 4, 3, 4 in paywallChoiceDefaultsAndPromptRules), so a test can tell
        // whether a load wrote them.
        AdConfig.firstDelay = 5.0;
        AdConfig.secondDelay = 2.0;
        AdConfig.thirdDelay = 3.0;
        AdConfig.fourthDelay = 2.0;
        AdConfig.fifthDelay = 4.0;
        AdConfig.premiumKey = "intrace_premium";
        // An empty cache makes PremiumActivity fall back to the premium_title and app_text_p
        // strings.
        AdConfig.cache.clear();
        AdConfig.consentRequested = false;
        AdConfig.initialized = false;
    }

    /**
     * The file named "prefs" holds the boarding flag and the counters these tests seed and read:
     * premiumCounter, rateCounter, mbuynumber, mratenumber and def_oo.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock. Clicks that
        // post their results need this before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Purchase i gets id "p" + i and the given active flag, so bought(false, true) gives p0
     * inactive and p1 active. With no arguments the list is empty, which isPremiumActive treats as
     * not premium even when the premium flag is set.
     */
    private static List<ApphudNonRenewingPurchase> bought(boolean... active) {
        ApphudNonRenewingPurchase[] p = new ApphudNonRenewingPurchase[active.length];
        for (int i = 0; i < p.length; i++) p[i] = new ApphudNonRenewingPurchase("p" + i, active[i]);
        return Arrays.asList(p);
    }

    private static PremiumActivity open(boolean onboarding) {
        // The from_onboarding extra picks the button set: true shows close and hides restore and
        // later, false hides close.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class).putExtra("from_onboarding", onboarding);
        return Robolectric.buildActivity(PremiumActivity.class, i).setup().get();
    }

    private static String text(PremiumActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Compares against the latest toast shown anywhere in the test, so the buy test calls
     * ShadowToast.reset() before checking a second screen.
     */
    private static void assertToast(PremiumActivity a, int id) {
        assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<MainActivity> main() {
        // Marks onboarding done and grants both location permissions so MainActivity stays on the
        // map instead of starting BoardActivity. The 200 ms clock advance then lets delayed
        // startup work, including the paywall handling, run before the caller asserts.
        prefs().edit().putBoolean("boarding", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return c;
    }

    @Test
    public void buyShowsProductErrorWithRetryOwnedAndPremium() {
        // Cached details for the premium key make the title "title (price)" and the message the
        // description.
        AdConfig.cache.put("intrace_premium", new ProductDetails("intrace_premium", "Pro", "Desc", "$4.99"));
        PremiumActivity a = open(false);
        assertEquals("Pro ($4.99)", text(a, R.id.premium_title));
        assertEquals("Desc", text(a, R.id.premium_message));
        // The first purchase fails with code 3 and message busy, and the error dialog must show
        // both.
        Apphud.INSTANCE.setPurchaseErrorForTest(3, "busy");
        a.buyButton.performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String msg = shadowOf(d).getMessage().toString();
        assertTrue(msg, msg.contains("Code: 3") && msg.contains("Message: busy"));
        // The retry from the dialog's positive button fails with code 7 and no message, yet ends
        // like a purchase: def_oo becomes true, the premium-active toast shows and the screen
        // finishes.
        Apphud.INSTANCE.setPurchaseErrorForTest(7, null);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs().getBoolean("def_oo", false));
        assertToast(a, R.string.bill_premium_active);
        assertTrue(a.isFinishing());

        // Second pass: with nothing cached the default strings show, and with premium already
        // active the buy click only reports premium active and closes.
        AdConfig.cache.clear();
        ShadowToast.reset();
        PremiumActivity b = open(false);
        assertEquals(b.getString(R.string.premium_title), text(b, R.id.premium_title));
        assertEquals(b.getString(R.string.app_text_p), text(b, R.id.premium_message));
        Apphud.INSTANCE.setPremiumForTest(true, bought(true));
        b.buyButton.performClick();
        idle();
        assertToast(b, R.string.bill_premium_active);
        assertTrue(b.isFinishing());
    }

    @Test
    public void restoreLaterCloseAndBack() {
        PremiumActivity a = open(false);
        // Opened outside onboarding, the close button is hidden. Restore with no purchases shows
        // bill_restore_failed, and back is ignored, so the screen stays open.
        assertEquals(View.GONE, a.closeButton.getVisibility());
        a.restoreButton.performClick();
        idle();
        assertToast(a, R.string.bill_restore_failed);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // With AdConfig.initialized true, later first asks through an app_exit dialog, and only
        // its neutral button finishes the screen. With it false, as in the next block, later
        // finishes at once.
        AdConfig.initialized = true;
        a.laterButton.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.app_exit), shadowOf(d).getTitle().toString());
        assertFalse(a.isFinishing());
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(a.isFinishing());

        AdConfig.initialized = false;
        PremiumActivity b = open(false);
        b.laterButton.performClick();
        assertTrue(b.isFinishing());

        // Restore with the premium flag and an active purchase reports premium active and closes.
        Apphud.INSTANCE.setPremiumForTest(true, bought(true));
        PremiumActivity c = open(false);
        c.restoreButton.performClick();
        idle();
        assertToast(c, R.string.bill_premium_active);
        assertTrue(c.isFinishing());

        // From onboarding only the close button is offered, and it finishes directly.
        PremiumActivity o = open(true);
        assertEquals(View.VISIBLE, o.closeButton.getVisibility());
        assertEquals(View.GONE, o.restoreButton.getVisibility());
        assertEquals(View.GONE, o.laterButton.getVisibility());
        o.closeButton.performClick();
        assertTrue(o.isFinishing());
    }

    @Test
    public void premiumStatusHidesItemAndAds() {
        // isPremiumActive needs both the premium flag and at least one active purchase. An empty
        // list, only inactive purchases, or the flag off each give false, while bought(false,
        // true) below gives true.
        assertFalse(PremiumActivity.isPremiumActive());
        Apphud.INSTANCE.setPremiumForTest(true, bought());
        assertFalse(PremiumActivity.isPremiumActive());
        Apphud.INSTANCE.setPremiumForTest(true, bought(false));
        assertFalse(PremiumActivity.isPremiumActive());
        Apphud.INSTANCE.setPremiumForTest(false, bought(true));
        assertFalse(PremiumActivity.isPremiumActive());

        // Back to non-premium before launching, so the menu item starts visible and ads start
        // enabled.
        Apphud.INSTANCE.resetForTest();
        ActivityController<MainActivity> c = main();
        MainActivity m = c.get();
        assertTrue(m.premiumMenuItem.isVisible());
        assertTrue(AdManager.isAdsEnabled());
        Apphud.INSTANCE.setPremiumForTest(true, bought(false, true));
        assertTrue(PremiumActivity.isPremiumActive());
        // Premium set after launch takes effect only once the activity passes through pause and
        // resume, which hides the premium item and turns ads off.
        c.pause().resume();
        idle();
        assertFalse(m.premiumMenuItem.isVisible());
        assertFalse(AdManager.isAdsEnabled());
    }

    @Test
    public void paywallsConfigureAndPromptPremiumOnce() {
        List<ApphudPaywall> paywalls = Collections.singletonList(new ApphudPaywall("paywall_master", JSON,
                Collections.singletonList(new ApphudProduct("p1", new ProductDetails("p1", "T", "D", "$1")))));
        Apphud.INSTANCE.setPaywallsForTest(paywalls);
        // premiumCounter is seeded at 1 so that the launch below opens PremiumActivity.
        prefs().edit().putInt("premiumCounter", 1).commit();
        MainActivity m = main().get();
        assertArrayEquals(new double[] {1, 2, 1, 2, 3}, new double[] {AdConfig.firstDelay, AdConfig.secondDelay,
                AdConfig.thirdDelay, AdConfig.fourthDelay, AdConfig.fifthDelay}, 0);
        assertTrue(AdConfig.consentRequested && AdConfig.initialized);
        assertEquals("p1", AdConfig.premiumKey);
        assertEquals("T", AdConfig.cache.get("p1").title);
        // The prompt starts PremiumActivity, raises mbuynumber from 0 to 1 and resets
        // premiumCounter to 0.
        assertEquals(PremiumActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs().getInt("mbuynumber", -1));
        assertEquals(0, prefs().getInt("premiumCounter", -1));
        // Counters are set high again and the same paywalls are delivered, yet nothing starts, so
        // this activity does not repeat the prompt.
        prefs().edit().putInt("premiumCounter", 9).putInt("mbuynumber", 0).commit();
        Apphud.INSTANCE.setPaywallsForTest(paywalls);
        idle();
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void paywallChoiceDefaultsAndPromptRules() {
        // A plain launch with no paywalls leaves premiumCounter at 1 and rateCounter at 2 and
        // opens nothing.
        MainActivity m = main().get();
        assertEquals(1, prefs().getInt("premiumCounter", -1));
        assertEquals(2, prefs().getInt("rateCounter", -1));
        assertNull(shadowOf(m).getNextStartedActivity());

        // Calls the paywall callback directly through a TaggedHolder bound to m.
        TaggedHolder h = new TaggedHolder(m, 16);
        prefs().edit().putInt("mbuynumber", 1).commit();
        m.initialized = true;
        // With both paywalls listed, none of paywall_master's values are applied. The delays come
        // out as 5, 3, 4, 3, 4 and the premium key keeps its reset value. Because m.initialized
        // was already true, neither AdConfig flag is set.
        h.paywallsDidFullyLoad(Arrays.asList(new ApphudPaywall("paywall_master", JSON, null),
                new ApphudPaywall("PAYWALL_ONE", "{}", null)));
        assertArrayEquals(new double[] {5, 3, 4, 3, 4}, new double[] {AdConfig.firstDelay, AdConfig.secondDelay,
                AdConfig.thirdDelay, AdConfig.fourthDelay, AdConfig.fifthDelay}, 0);
        assertFalse(AdConfig.consentRequested || AdConfig.initialized);
        assertEquals("intrace_premium", AdConfig.premiumKey);

        // Lowered thresholds with an empty list: premiumCounter goes from 1 to 2 without a premium
        // prompt. The rate prompt opens RateActivity, raises mratenumber from 0 to 1 and resets
        // rateCounter to 0.
        AdConfig.firstDelay = 2;
        AdConfig.thirdDelay = 1;
        prefs().edit().putInt("premiumCounter", 1).putInt("mbuynumber", 0).putInt("rateCounter", 1).commit();
        m.initialized = false;
        h.paywallsDidFullyLoad(Collections.emptyList());
        assertEquals(2, prefs().getInt("premiumCounter", -1));
        assertEquals(RateActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs().getInt("mratenumber", -1));
        assertEquals(0, prefs().getInt("rateCounter", -1));

        // mbuynumber and mratenumber at 3 equal secondDelay and fourthDelay from the earlier load,
        // so neither prompt opens. premiumCounter and rateCounter still rise from 5 to 6.
        prefs().edit().putInt("premiumCounter", 5).putInt("mbuynumber", 3).putInt("mratenumber", 3).putInt("rateCounter", 5).commit();
        m.initialized = false;
        h.paywallsDidFullyLoad(Collections.emptyList());
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(6, prefs().getInt("premiumCounter", -1));
        assertEquals(6, prefs().getInt("rateCounter", -1));
    }
}
