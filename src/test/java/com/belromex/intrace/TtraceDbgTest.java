package com.belromex.intrace;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import com.apphud.sdk.Apphud;
import com.belromex.intrace.ui.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TtraceDbgTest {
    @Test
    public void dbg() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("prefs", 0).edit().putBoolean("boarding", true).commit();
        app.getSharedPreferences("search_history", 0).edit().putString("0", "10.0.0.1").putString("1", "127.0.0.1").putInt("count", 2).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Apphud.INSTANCE.resetForTest();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        System.out.println("DBG items " + a.historyStore.items + " count " + a.suggestionAdapter.getCount() + " " + app.getSharedPreferences("search_history", 0).getAll());
        LocationManager lm = app.getSystemService(LocationManager.class);
        System.out.println("DBG enabled " + lm.isProviderEnabled("gps") + " listeners " + shadowOf(lm).getLocationUpdateListeners("gps"));
        Location l = new Location("gps"); l.setLatitude(5); l.setLongitude(6); l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        shadowOf(getMainLooper()).idle();
        System.out.println("DBG placed " + a.markerPlaced + " " + a.map.getMarkers().size());
    }
}
