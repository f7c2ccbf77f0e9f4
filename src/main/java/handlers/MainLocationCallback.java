/*
 * Receives fused location updates for the main screen and uses the newest fix to place the user
 * marker. It acts only while no marker has been placed and no trace is loading. Once markerPlaced
 * is true, later results are ignored. Any exception thrown while placing is swallowed.
 */
package handlers;

import android.location.Location;

import com.belromex.intrace.ui.MainActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

public final class MainLocationCallback extends LocationCallback {
    public final MainActivity activity;

    public MainLocationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        // The last location may be null; then nothing is done for this result.
        Location lastLocation = result.getLastLocation();

        try {
            if (lastLocation != null) {
                MainActivity a = this.activity;
                // place the marker only once and not while a trace is running
                if (!a.markerPlaced && !a.loading) {
                    double latitude = lastLocation.getLatitude();
                    double longitude = lastLocation.getLongitude();
                    // The fix is turned into a LatLng because the map marker API works with that
                    // type.
                    a.placeMarker(new LatLng(latitude, longitude));
                    return;
                }
            }
        } catch (Exception e) {
            // location updates are best effort
        }

    }
}
