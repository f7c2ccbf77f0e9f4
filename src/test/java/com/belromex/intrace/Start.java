/*
 * Launches MainActivity once and prints its state instead of asserting: the title, each
 * options-menu item with hidden ones marked, and the first activity it started. When a trace
 * address is given it also runs a GeoServer, places a target, submits the address through the
 * search field and pumps the main looper until the trace ends. It then lists the markers and the
 * latest dialog. Last, the window is drawn into a bitmap and written as a PNG, which is why the
 * class asks for native graphics.
 */
package com.belromex.intrace;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the launcher activity under Robolectric and prints what its screen shows. Not a test:
 * the README's start command runs it. -Dboarded=true starts after onboarding with location
 * granted; -Dtrace=ADDRESS (with the geolocation stand-in) also places a target and traces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // An empty trace property means no trace; any other value is the address to search.
        String trace = System.getProperty("trace", "");
        // Boolean.getBoolean is true only when the system property boarded is the string true. A
        // trace needs the map screen, so a trace value also marks onboarding done and grants
        // location.
        if (Boolean.getBoolean("boarded") || !trace.isEmpty()) {
            // The cast requires the application under test to be Autodafe.
            Autodafe app = (Autodafe) org.robolectric.RuntimeEnvironment.getApplication();
            app.getSharedPreferences("prefs", 0).edit().putBoolean("boarding", true).commit();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the looper 200 ms so delayed startup work runs before anything is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Title: " + activity.getTitle());
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The menu is null if it was never created, and the loop condition covers that.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle() + (menu.getItem(i).isVisible() ? "" : " (hidden)"));
        }
        // getNextStartedActivity removes the intent it returns. On a first run without boarded,
        // that intent is BoardActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Opens next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        if (!trace.isEmpty()) {
            geo.GeoServer server = new geo.GeoServer();
            server.start("127.0.0.1", 80);
            // A target marker must exist before the search; without one the search ends in the
            // tracemap error dialog instead of a trace.
            activity.map.performLongClick(new LatLng(55.75, 37.62));
            TextView field = activity.searchMenuItem.getActionView().findViewById(R.id.search_src_text);
            field.setText(trace);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            long end = System.currentTimeMillis() + 120000;
            // && binds tighter than ||, so the loop keeps going while loading is true. The 120 s
            // limit only bounds the wait while nothing is loading and no hop exists yet.
            while (activity.loading || activity.hops.isEmpty() && System.currentTimeMillis() < end) {
                // Idling runs UI work posted from the trace worker, and the real sleep gives that
                // worker time to progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            server.stop();
            System.out.println("Title: " + activity.getTitle());
            for (Marker marker : activity.map.getMarkers()) {
                System.out.println("Marker: " + marker.getTitle() + " | " + marker.getSnippet() + " | " + marker.getPosition());
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("Dialog: " + (dialog == null ? "none" : shadowOf(dialog).getTitle()));
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size and receives the whole window, action
        // bar and map included.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The png property chooses the output path, target/start.png by default, resolved against
        // the working directory.
        String png = System.getProperty("png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved: " + png);
    }
}
