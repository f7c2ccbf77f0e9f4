/*
 * Checks what MainActivity does at launch. With no boarding flag it starts BoardActivity. With the
 * flag set and location granted it stays on the map screen, with the map, progress indicator,
 * search view, trace executor and network receiver in place. Each test builds the activity through
 * launch(), which also runs 200 ms of delayed looper work, and setUp first clears Apphud's test
 * state.
 */
package com.belromex.intrace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.apphud.sdk.Apphud;
import com.belromex.intrace.ui.BoardActivity;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.SupportMapFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Premium state left by another test class would otherwise change which menu items and
        // screens appear.
        Apphud.INSTANCE.resetForTest();
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    @Test
    public void firstRunOpensOnboarding() {
        MainActivity activity = launch();
        // No prefs are written here, so the boarding flag is absent and the first started activity
        // is BoardActivity.
        assertEquals(BoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapScreenAfterOnboarding() {
        app.getSharedPreferences("prefs", 0).edit().putBoolean("boarding", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = launch();
        // Nothing else starts once both the flag and the permissions are present.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        assertNotNull(activity.map);
        // The action bar's custom view is the progress indicator itself, which stays GONE while no
        // trace runs.
        assertSame(activity.progressIndicator, activity.getActionBar().getCustomView());
        assertEquals(View.GONE, activity.progressIndicator.getVisibility());
        SearchView search = (SearchView) activity.searchMenuItem.getActionView();
        // The other test classes find the query field by search_src_text, so it must exist inside
        // the SearchView.
        assertNotNull(search.findViewById(R.id.search_src_text));
        assertNotNull(search.findViewById(R.id.search_plate));
        assertNotNull(activity.traceExecutor);
        boolean registered = false;
        // Matches by identity against every receiver registered with the application, and |= keeps
        // a match once found.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver == activity.networkReceiver;
        }
        assertTrue(registered);
    }
}
