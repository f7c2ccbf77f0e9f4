/*
 * Runs when a trace has finished on the main screen, but only while the activity is still active.
 * It clears the loading state and zooms the map to the last marker when any markers exist. It then
 * shows a completion dialog that cannot be cancelled and logs the event. The dialog's button uses
 * MainDialogClickListener type 0, so pressing it leads to the loading dialog and interstitial flow
 * for non-premium users.
 */
package handlers;

import com.belromex.intrace.R;
import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import dialog.DialogBuilder;

import alert.AlertParams;

import markers.MarkerHolder;

import util.Analytics;

import java.util.ArrayList;

public final class MapStartRunnable implements Runnable {
    public final MainActivity activity;

    public MapStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity a = this.activity;
        if (Analytics.isActive(a)) {
            a.setLoading(false);
            // With no markers, the camera is left where it is and only the dialog is shown.
            if (!a.markerHolders.isEmpty()) {
                // zoom to the last marker
                ArrayList<MarkerHolder> holders = a.markerHolders;
                float zoom = 15.0F;
                GoogleMap map = a.map;
                Marker marker = holders.get(holders.size() - 1).marker;
                LatLng position = marker.getPosition();
                // Jumps to the last marker at zoom 15, then runs a 1500 ms zoom animation to the
                // same level with no completion callback.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
                map.animateCamera(CameraUpdateFactory.zoomTo(zoom), 1500, null);
            }

            DialogBuilder builder = new DialogBuilder(a);
            AlertParams params = builder.params;
            params.title = a.getString(R.string.trace_done_title);
            params.message = a.getString(R.string.trace_done_message);
            // Back and outside taps do not close the dialog, so the button, and with it the ad
            // flow, is the only way out.
            params.cancelable = false;
            builder.setPositiveButton(Analytics.label(a.getString(R.string.trace_done_button)), new MainDialogClickListener(a, 0));
            builder.create().show();
            Analytics.logEvent("app_intrace_ok");
        }
    }
}
