package com.belromex.intrace;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import app.model.PingResult;
import app.runner.TaskRunnable;
import app.text.ToStringBuilder;
import com.apphud.sdk.Apphud;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import geo.GeoServer;
import util.LocationInfo;
import worker.BroadcastHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TraceTest {
    private Application app;
    /**
     * Started lazily by trace() and stopped in tearDown, so only tests that trace open the port.
     */
    private GeoServer geo;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Boarding flag and location permission keep MainActivity on the map instead of starting
        // BoardActivity.
        app.getSharedPreferences("prefs", 0).edit().putBoolean("boarding", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Apphud.INSTANCE.resetForTest();
    }

    @After
    public void tearDown() {
        if (geo != null) geo.stop();
    }

    private MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        return a;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static AutoCompleteTextView field(MainActivity a) {
        return a.searchMenuItem.getActionView().findViewById(R.id.search_src_text);
    }

    /**
     * IME_ACTION_SEARCH submits the query as the keyboard's search key would, and idling runs the
     * resulting main-thread work.
     */
    private static void submit(MainActivity a, String query) {
        field(a).setText(query);
        field(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<String> titles(GoogleMap map) {
        List<String> t = new ArrayList<>();
        for (Marker m : map.getMarkers()) t.add(m.getTitle());
        return t;
    }

    private static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // Starts a trace with the action and idles until the end dialog shows.
    private AlertDialog trace(MainActivity a, Runnable start) throws Exception {
        if (geo == null) {
            geo = new GeoServer();
            geo.start("127.0.0.1", 80);
        }
        // The dialog shown before the start is remembered so a done dialog from an earlier trace
        // is not taken for this one.
        AlertDialog old = latest();
        start.run();
        String done = a.getString(R.string.trace_done_title);
        // Polls at most 600 times with 100 ms of real sleep, about 60 s, because the probes run
        // off the main thread.
        for (int i = 0; i < 600; i++) {
            idle();
            AlertDialog d = latest();
            // String.valueOf accepts a null title, so a dialog without one is skipped rather than
            // throwing.
            if (d != old && d.isShowing() && done.equals(String.valueOf(shadowOf(d).getTitle()))) return d;
            Thread.sleep(100);
        }
        throw new AssertionError("trace did not end");
    }

    @Test
    public void targetFromFirstFixOrLongPress() {
        MainActivity a = start();
        // While loading is true, both a GPS fix and a long press are ignored, so no marker
        // appears.
        a.loading = true;
        fix(1, 2);
        a.map.performLongClick(new LatLng(3, 4));
        assertTrue(a.map.getMarkers().isEmpty());
        assertFalse(a.markerPlaced);
        a.loading = false;
        // The first fix after loading clears becomes the Target, with the snippet rounded to four
        // decimals: 55.75123 gives 55.7512 and 37.61844 gives 37.6184.
        fix(55.75123, 37.61844);
        assertTrue(a.markerPlaced);
        assertEquals(1, a.map.getMarkers().size());
        Marker m = a.map.getMarkers().get(0);
        assertEquals("Target", m.getTitle());
        assertEquals("lat: 55.7512 lon: 37.6184", m.getSnippet());
        // Later fixes leave the same marker instance in place.
        fix(7, 8);
        assertSame(m, a.map.getMarkers().get(0));
        // A long press replaces the target rather than adding one. -10.5 and 20.25 print as
        // -10.5000 and 20.2500, and selectedMarker is the new marker.
        a.map.performLongClick(new LatLng(-10.5, 20.25));
        assertEquals(1, a.map.getMarkers().size());
        m = a.map.getMarkers().get(0);
        assertEquals("lat: -10.5000 lon: 20.2500", m.getSnippet());
        assertSame(m, a.selectedMarker);
    }

    // A GPS fix after the request's 1 s minimum interval.
    private void fix(double lat, double lon) {
        // Advancing the clock 2 s first ensures the fix arrives after the request's minimum
        // interval.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // The fix is stamped with the current elapsed-realtime clock.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        idle();
    }

    @Test
    public void traceDrawsHopsAndSavesHistory() throws Exception {
        MainActivity a = start();
        // A target has to be placed before a search can trace.
        a.map.performLongClick(new LatLng(10, 20));
        trace(a, () -> submit(a, "127.0.0.1"));
        assertFalse(a.loading);
        // After a trace the title is the app name with the query in parentheses.
        assertEquals(a.getString(R.string.app_name) + " (127.0.0.1)", a.getTitle().toString());
        assertEquals(1, a.hops.size());
        assertEquals("127.0.0.1", a.hops.get(0).title);
        // The hop's coordinates come from the GeoServer's lookup for 127.0.0.1.
        assertEquals(51.4779, a.hops.get(0).latitude, 1e-9);
        // Markers are the target followed by one per hop titled "#n: address", with one polyline
        // joining them.
        assertEquals(List.of("Target", "#1: 127.0.0.1"), titles(a.map));
        assertEquals(1, a.map.getPolylines().size());
        SharedPreferences h = app.getSharedPreferences("search_history", 0);
        // History stores each query under its index as a string key, with the total under count.
        assertEquals("127.0.0.1", h.getString("0", null));
        assertEquals(1, h.getInt("count", 0));
    }

    @Test
    public void traceRefusedOfflineWithoutTargetOrBadAddress() {
        MainActivity a = start();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network counts as offline: a toast with error_not_available and no dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit(a, "127.0.0.1");
        assertEquals(a.getString(R.string.error_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(latest());
        shadowOf(cm).setActiveNetworkInfo(online);
        submit(a, "127.0.0.1");
        // Online but without a target, the search shows a dialog instead of a toast, so the toast
        // count stays at 1.
        assertEquals(a.getString(R.string.tracemap_error) + "\n" + a.getString(R.string.tracemap), message(latest()));
        assertEquals(1, ShadowToast.shownToastCount());
        a.map.performLongClick(new LatLng(10, 20));
        // An address that cannot be resolved shows error_range, leaves lastQuery null and saves no
        // history.
        submit(a, "not an address");
        assertEquals(a.getString(R.string.error_range), ShadowToast.getTextOfLatestToast());
        assertNull(a.lastQuery);
        assertEquals(0, app.getSharedPreferences("search_history", 0).getAll().size());
    }

    @Test
    public void refreshCancelsRunningTraceElseReruns() throws Exception {
        MainActivity a = start();
        a.map.performLongClick(new LatLng(10, 20));
        a.lastQuery = "127.0.0.1";
        BroadcastHandler h = (BroadcastHandler) a.traceExecutor.c;
        ExecutorService ex;
        // Holding the handler's lock stops the worker before its first probe.
        synchronized (h) {
            shadowOf(a).clickMenuItem(R.id.menu_refresh);
            // Refresh with lastQuery set reruns it and updates the title at once.
            assertEquals(a.getString(R.string.app_name) + " (127.0.0.1)", a.getTitle().toString());
            ex = (ExecutorService) h.executor;
            // loading turns true through main-looper work, so tasks run one at a time, with 10 ms
            // sleeps when the queue is empty, for at most 500 rounds.
            for (int i = 0; i < 500 && !a.loading; i++) {
                if (shadowOf(getMainLooper()).isIdle()) Thread.sleep(10);
                else shadowOf(getMainLooper()).runOneTask();
            }
            assertTrue(a.loading);
            // A second refresh while loading cancels instead of rerunning.
            shadowOf(a).clickMenuItem(R.id.menu_refresh);
        }
        // Cancelling shuts down and clears the handler's executor, clears active and loading, and
        // shows the done dialog at once.
        assertTrue(ex.isShutdown());
        assertNull(h.executor);
        assertFalse(h.active);
        assertFalse(a.loading);
        AlertDialog d = latest();
        assertEquals(a.getString(R.string.trace_done_title), shadowOf(d).getTitle().toString());
        // Awaited only after leaving the synchronized block, since the worker cannot finish while
        // the test holds the lock.
        assertTrue(ex.awaitTermination(20, TimeUnit.SECONDS));
        idle();
        // The cancelled run records no hops and opens no further dialog.
        assertTrue(a.hops.isEmpty());
        assertSame(d, latest());
    }

    @Test
    public void historySuggestedTracedAndCleared() throws Exception {
        // History seeded under keys "0" and "1" with count 2 appears in the suggestion adapter in
        // key order.
        app.getSharedPreferences("search_history", 0).edit().putString("0", "10.0.0.1").putString("1", "127.0.0.1").putInt("count", 2).commit();
        MainActivity a = start();
        assertEquals(2, a.suggestionAdapter.getCount());
        assertEquals("127.0.0.1", a.suggestionAdapter.getItem(1));
        a.map.performLongClick(new LatLng(10, 20));
        AutoCompleteTextView f = field(a);
        // Choosing suggestion 1 fills the field with that entry and starts a trace with it.
        trace(a, () -> f.getOnItemClickListener().onItemClick(null, null, 1, 1));
        assertEquals("127.0.0.1", f.getText().toString());
        assertEquals(a.getString(R.string.app_name) + " (127.0.0.1)", a.getTitle().toString());
        assertTrue(titles(a.map).contains("#1: 127.0.0.1"));
        // Tracing a query already in history neither duplicates nor reorders it.
        assertEquals(List.of("10.0.0.1", "127.0.0.1"), a.historyStore.items);
        shadowOf(a).clickMenuItem(R.id.menu_clear_history);
        AlertDialog d = latest();
        assertEquals(a.getString(R.string.cache_history_clear), message(d));
        // Confirming the clear removes every key, count included.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        SharedPreferences h = app.getSharedPreferences("search_history", 0);
        assertTrue(h.getAll().isEmpty());
        // a trace after clearing is saved again
        trace(a, () -> submit(a, "127.0.0.1"));
        assertEquals("127.0.0.1", h.getString("0", null));
    }

    @Test
    public void traceLogSharesTargetAndHops() throws Exception {
        MainActivity a = start();
        shadowOf(a).clickMenuItem(R.id.menu_tracelog);
        // Before any trace the log dialog only shows tracelog_error.
        assertEquals(a.getString(R.string.tracelog_error), message(latest()));
        a.map.performLongClick(new LatLng(10, 20));
        trace(a, () -> submit(a, "127.0.0.1"));
        shadowOf(a).clickMenuItem(R.id.menu_tracelog);
        // Log format: "#0: Target", the target position and a blank line, then "#n: " plus each
        // hop's toString and a blank line.
        String target = "#0: Target\n" + a.selectedMarker.getPosition() + "\n\n";
        String hop = "#1: " + a.hops.get(0) + "\n\n";
        AlertDialog d = latest();
        assertEquals(target + hop, message(d));
        // The negative button shares the same text through a chooser wrapping ACTION_SEND.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(target + hop, send.getStringExtra(Intent.EXTRA_TEXT));
        // Marker 1 is the first hop after the target, and its info window shows only that hop's
        // log entry.
        assertTrue(a.map.performInfoWindowClick(a.map.getMarkers().get(1)));
        assertEquals(hop, message(latest()));
    }

    private static LocationInfo hop(String title, String subtitle, double lat, double lon) {
        LocationInfo i = new LocationInfo();
        i.title = title;
        i.subtitle = subtitle;
        i.latitude = lat;
        i.longitude = lon;
        return i;
    }

    @Test
    public void rules() {
        // The hop address is taken from the ping output. A bare "From" address, the address in
        // parentheses after a host name, and the "bytes from" address without its colon all count.
        // Output with only loss lines, or null, gives null.
        assertEquals("10.0.0.1", new ToStringBuilder("h", "From 10.0.0.1 icmp_seq=1 Time to live exceeded").value);
        assertEquals("192.168.1.1", new ToStringBuilder("h", "PING h\nFrom gw.lan (192.168.1.1) icmp_seq=1 Time to live exceeded").value);
        assertEquals("127.0.0.1", new ToStringBuilder("h", "64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=0.05 ms").value);
        assertNull(new ToStringBuilder("h", "PING 10.9.9.9 (10.9.9.9) 56(84) bytes of data.\n1 packets transmitted, 0 received, 100% packet loss").value);
        assertNull(new ToStringBuilder("h", null).value);

        // "OK" with the reply's time= value. Without one, the average from the rtt line is used:
        // 0.1/0.2/0.3/0.0 gives 0.2.
        PingResult p = new PingResult("h", "64 bytes from h: icmp_seq=1 ttl=64 time=0.056 ms\n1 packets transmitted, 1 received, 0% packet loss");
        assertEquals("OK", p.status);
        assertEquals(0.056, p.time, 1e-9);
        p = new PingResult("h", "1 received, 0% packet loss\nrtt min/avg/max/mdev = 0.1/0.2/0.3/0.0 ms");
        assertEquals(0.2, p.time, 1e-9);
        assertEquals("OK", p.status);
        // Zero received or null output gives "Timed out", and Destination Host Unreachable gives
        // "Unreachable".
        assertEquals("Timed out", new PingResult("h", "1 packets transmitted, 0 received, 100% packet loss").status);
        assertEquals("Unreachable", new PingResult("h", "From g icmp_seq=1 Destination Host Unreachable\n100% packet loss").status);
        assertEquals("Timed out", new PingResult("h", null).status);

        MainActivity a = start();
        a.map.performLongClick(new LatLng(10, 20));
        // A snippet of three times is shortened to the first two followed by "...".
        new TaskRunnable(21, a, hop("a", "1.00 ms / 2.00 ms / 3.00 ms", 30, 40), false).run();
        assertEquals("1.00 ms / 2.00 ms / ...", a.map.getMarkers().get(1).getSnippet());
        new TaskRunnable(21, a, hop("* * *", "* * *", 0, 0), false).run();
        new TaskRunnable(21, a, hop("gw", "* * *", 50, 60), false).run();
        new TaskRunnable(21, a, hop("t", "4.00 ms", 10, 20), false).run();
        // The lost "* * *" hop still counts, making 4 hops but only three markers. Hop numbers are
        // joined into ranges such as 1..2, and 0..4 also covers the target, since hop t lies at
        // the target's own point (10, 20).
        assertEquals(4, a.hops.size());
        assertEquals(List.of("#1..2:  * * *", "#3: gw", "#0..4:  t"), titles(a.map));
        List<Polyline> lines = a.map.getPolylines();
        assertEquals(2, lines.size());
        // The first line runs from the target to hop a in hopColor. The second, drawn after the
        // lost hop, uses lostHopColor.
        assertEquals(List.of(new LatLng(10, 20), new LatLng(30, 40)), lines.get(0).getPoints());
        assertEquals(a.hopColor, lines.get(0).getSpans().get(0).getStyle().getColor());
        assertEquals(a.lostHopColor, lines.get(1).getSpans().get(0).getStyle().getColor());
    }
}
