/*
 * Runs one of three setup steps for the main screen, chosen by type. Type 0 is the full setup: it
 * fills the action bar with a progress indicator, loads the hop colours, creates empty hop and
 * marker lists and requests the map. It also creates the location client and callback, resets
 * loading and registers the connectivity receiver. Type 1 checks two flags and either calls
 * Autodafe.debug or posts a NestedTask that wraps this runnable. Any other type enters the loading
 * state and logs the start of a trace, but only while the activity is active.
 */
package handlers;

import android.app.ActionBar;
import android.content.IntentFilter;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.l_2;

import ads.ActivityReference;

import worker.BroadcastHandler;

import com.apphud.sdk.Apphud;
import com.belromex.intrace.Autodafe;
import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import config.Flags;

import app.holder.TaggedHolder;

import java.util.ArrayList;

import tasks.NestedTask;
import tasks.SimpleTask;

import util.Analytics;

public final class MainSetupRunnable implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainSetupRunnable(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity a = this.activity;
        switch(this.type) {
            case 0:
                WindowDecorActionBar actionBar = a.getSupportActionBar();
                // Without an action bar only the progress indicator is skipped; the rest of the
                // setup still runs.
                if (actionBar != null) {
                    // progress indicator shown as the action bar's custom view
                    a.progressIndicator = (CircularProgressIndicator) a.getLayoutInflater().inflate(R.layout.progress_action_bar, null);
                    // Zero elevation removes the shadow under the bar.
                    ViewCompat.setElevation(actionBar.containerView, 0.0F);
                    // Passing DISPLAY_SHOW_CUSTOM as both value and mask turns on the custom view
                    // and leaves the other display options as they were.
                    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
                    actionBar.decorToolbar.setCustomView(a.progressIndicator);
                }

                a.lostHopColor = ContextCompat.getColor(a, R.color.colorHopLost);
                a.hopColor = ContextCompat.getColor(a, R.color.colorHop);
                // Both lists start empty here and replace any lists set before.
                a.markerHolders = new ArrayList<>();
                a.hops = new ArrayList<>();
                // Zero is the success code from Play services; the map is requested only when
                // services are usable and the device is online, and each failure instead shows its
                // own toast.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(a) == 0) {
                    if (Analytics.isOnline()) {
                        SupportMapFragment fragment = (SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map);
                        if (fragment != null) {
                            // The activity receives the map through its own ready callback once
                            // loading finishes.
                            fragment.getMapAsync(a);
                        } else {
                            Analytics.showToast(a.getString(R.string.map_not_found));
                        }
                    } else {
                        Analytics.showToast(a.getString(R.string.error_no_connection));
                    }
                } else {
                    Analytics.showToast(a.getString(R.string.error_play_services));
                }

                // The location client and callback are set up whatever happened with the map.
                a.locationClient = LocationServices.getFusedLocationProviderClient(a);
                a.locationCallback = new MainLocationCallback(a);
                a.traceExecutor = new l_2((ActivityReference) a);
                // The screen starts in the idle, not loading, state.
                a.setLoading(false);
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers networkReceiver for connectivity change broadcasts, with the receiver
                // marked as exported.
                ContextCompat.registerReceiver(a, a.networkReceiver, filter, ContextCompat.RECEIVER_EXPORTED);

                Apphud.INSTANCE.setListener(new TaggedHolder(a, 16));
                BroadcastHandler.post(new SimpleTask(5));
                break;
            case 1:
                // Autodafe.debug runs only when both flags are off; if either flag is set, the
                // NestedTask is posted against the activity instead.
                if (!Flags.isEnabled() && !Flags.isReady()) {
                    Autodafe.debug();
                } else {
                    BroadcastHandler.post(a, new NestedTask(this, 12));
                }
                break;
            default:
                // Skipped when the activity is no longer active, so loading is not set on a screen
                // that is closing.
                if (Analytics.isActive(a)) {
                    a.setLoading(true);
                    Analytics.logEvent("app_intrace");
                }
        }

    }
}
