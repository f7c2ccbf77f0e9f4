/*
 * Robolectric tests of the first-run flow: MainActivity sends a user who has not finished
 * onboarding to BoardActivity, which leads on to RateActivity, then PermissionsActivity, and
 * possibly PremiumActivity, with each step's intent carrying from_onboarding. Completion is stored
 * as the "boarding" flag in the "prefs" shared preferences, and later launches of MainActivity
 * redirect until both location permissions are granted. Robolectric returns started activities
 * most recent first, so each test pops them in reverse start order. Static AdConfig fields and
 * Apphud premium state are reset around every test because activities read them directly.
 */
package com.belromex.intrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ads.AdConfig;
import com.apphud.sdk.Apphud;
import com.apphud.sdk.domain.ApphudNonRenewingPurchase;
import com.belromex.intrace.ui.*;
import io.appmetrica.analytics.AppMetrica;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Fine location comes first and coarse second; permissionStepAsksOrOpensSettings grants them
     * one at a time to show that MainActivity needs both.
     */
    private static final String[] LOC = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String STORE = "details?id=com.belromex.intrace";
    private Application app;

    /**
     * Runs both before and after each test, so the static state it resets stays clean for tests in
     * other classes as well.
     */
    @Before
    @After
    public void setUp() {
        Apphud.INSTANCE.resetForTest();
        AdConfig.consentRequested = false;
        AdConfig.fifthDelay = 4.0;
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> c, Intent in) {
        // setup() takes the activity through create, start and resume, and idle() then runs posted
        // work such as screen launches.
        T a = Robolectric.buildActivity(c, in).setup().get();
        idle();
        return a;
    }

    /**
     * Pops the most recently started activity, checks its class and from_onboarding flag, and
     * returns the intent so the next screen can be opened with it.
     */
    private Intent next(Class<?> c, boolean fromBoarding) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(fromBoarding, i.getBooleanExtra("from_onboarding", false));
        return i;
    }

    private boolean boarded() {
        return app.getSharedPreferences("prefs", 0).getBoolean("boarding", false);
    }

    private static List<AppMetrica.Event> reviews() {
        // Keeps only the "app_review" events, so counts are unaffected by other analytics.
        return AppMetrica.getReportedEvents().stream().filter(e -> e.name.equals("app_review")).collect(Collectors.toList());
    }

    @Test
    public void onboardingRunsOnceThroughItsScreens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Intent i = next(BoardActivity.class, false);
        // A second resume must not start BoardActivity again.
        main.pause().resume();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        BoardActivity board = open(BoardActivity.class, i);
        // Back is ignored on the board screen; only the next button finishes it.
        board.onBackPressed();
        assertFalse(board.isFinishing());
        board.findViewById(R.id.b_next).performClick();
        assertTrue(board.isFinishing());
        RateActivity rate = open(RateActivity.class, next(RateActivity.class, true));
        rate.findViewById(R.id.rate_button_next).performClick();
        assertTrue(rate.isFinishing());
        i = next(PermissionsActivity.class, true);
        PermissionsActivity p = open(PermissionsActivity.class, i);
        assertFalse(boarded());
        // Skip marks onboarding done and finishes. With consentRequested false, no further screen
        // starts.
        p.findViewById(R.id.b_skip).performClick();
        assertTrue(p.isFinishing() && boarded());
        assertNull(shadowOf(app).getNextStartedActivity());
        // With consent requested but premium active, skip still starts nothing. After the premium
        // reset, skip leads to PremiumActivity.
        AdConfig.consentRequested = true;
        Apphud.INSTANCE.setPremiumForTest(true, Collections.singletonList(new ApphudNonRenewingPurchase("p", true)));
        open(PermissionsActivity.class, i).findViewById(R.id.b_skip).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Apphud.INSTANCE.resetForTest();
        open(PermissionsActivity.class, i).findViewById(R.id.b_skip).performClick();
        next(PremiumActivity.class, true);
        // Onboarding is now done but location permission is missing, so MainActivity redirects to
        // the permissions screen without the onboarding flag.
        open(MainActivity.class, null);
        next(PermissionsActivity.class, false);
    }

    @Test
    public void permissionStepAsksOrOpensSettings() {
        AdConfig.consentRequested = true;
        PermissionsActivity p = open(PermissionsActivity.class, null);
        p.onBackPressed();
        p.findViewById(R.id.b_grant).performClick();
        ShadowActivity.PermissionsRequest r = shadowOf(p).getLastRequestedPermission();
        // Only results for request code 1011 are acted on; the result for code 7 leaves the
        // activity open.
        assertEquals(1011, r.requestCode);
        assertArrayEquals(LOC, r.requestedPermissions);
        shadowOf(app).clearNextStartedActivities();
        p.onRequestPermissionsResult(7, LOC, new int[] {-1, -1});
        assertFalse(p.isFinishing());
        // A denial under 1011 still finishes and marks onboarding done, and no other screen
        // starts.
        p.onRequestPermissionsResult(1011, LOC, new int[] {-1, -1});
        assertTrue(p.isFinishing() && boarded());
        assertNull(shadowOf(app).getNextStartedActivity());

        // When a rationale should be shown, grant shows a toast and opens this app's settings page
        // instead of requesting the permissions.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOC[0], true);
        p = open(PermissionsActivity.class, null);
        p.findViewById(R.id.b_grant).performClick();
        assertEquals(app.getString(R.string.message_permission), ShadowToast.getTextOfLatestToast());
        Intent s = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, s.getAction());
        assertEquals("package:com.belromex.intrace", s.getDataString());
        assertNull(shadowOf(p).getLastRequestedPermission());
        assertFalse(p.isFinishing());

        shadowOf(app).grantPermissions(LOC[0]);
        open(MainActivity.class, null);
        next(PermissionsActivity.class, false);
        shadowOf(app).grantPermissions(LOC[1]);
        open(MainActivity.class, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rateScreenMovesOnOrAsksForFeedback() {
        Intent boarding = new Intent(app, RateActivity.class).putExtra("from_onboarding", true);
        RateActivity r = open(RateActivity.class, boarding);
        // The rate button stays hidden until a rating is set; a rating of 4 moves straight on to
        // permissions.
        assertEquals(View.GONE, r.rateButton.getVisibility());
        r.ratingBar.setRating(4);
        assertEquals(View.VISIBLE, r.rateButton.getVisibility());
        r.rateButton.performClick();
        assertTrue(r.isFinishing());
        next(PermissionsActivity.class, true);

        int before = reviews().size();
        for (String text : new String[] {"slow", ""}) {
            boolean fromBoarding = !text.isEmpty();
            r = open(RateActivity.class, fromBoarding ? boarding : null);
            r.onBackPressed();
            // A rating of 3 opens a feedback dialog instead of finishing. Confirming it opens the
            // store and finishes, and when coming from onboarding it also starts the permissions
            // screen after the store, so that one is popped first.
            r.ratingBar.setRating(3);
            r.rateButton.performClick();
            assertFalse(r.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(d).getView()).setText(text);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            if (fromBoarding) next(PermissionsActivity.class, true); // most recent start first
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://" + STORE, store.getDataString());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertTrue(r.isFinishing());
        }
        List<AppMetrica.Event> sent = reviews();
        // Only the non-empty feedback "slow" is reported; the empty text adds no event.
        assertEquals(before + 1, sent.size());
        assertEquals("slow", sent.get(before).attributes.get("review"));
    }

    @Test
    public void menuOpensAboutSharePremiumAndRate() {
        // Onboarding is preset as done and both permissions are granted, so MainActivity stays put
        // and the menu can be used.
        app.getSharedPreferences("prefs", 0).edit().putBoolean("boarding", true).commit();
        shadowOf(app).grantPermissions(LOC);
        ShadowActivity m = shadowOf(open(MainActivity.class, null));
        shadowOf(app).clearNextStartedActivities();
        m.clickMenuItem(R.id.menu_about);
        About about = open(About.class, next(About.class, false));
        assertEquals(app.getString(R.string.app_name) + " 1.0",
                ((TextView) about.findViewById(R.id.about_text)).getText().toString());
        m.clickMenuItem(R.id.menu_share_app);
        Intent c = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share opens a chooser that wraps an ACTION_SEND intent carrying the store's web link.
        assertEquals("https://play.google.com/store/apps/" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        m.clickMenuItem(R.id.menu_premium);
        next(PremiumActivity.class, false);
        m.clickMenuItem(R.id.menu_rate);
        next(RateActivity.class, false);
    }
}
