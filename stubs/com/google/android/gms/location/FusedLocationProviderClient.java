// Stand-in for Play services' fused location client (outside code, no registry serves it): requests go to the framework LocationManager's GPS provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // Each fix is delivered as a LocationResult on the looper; after numUpdates fixes the request ends.
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        removeLocationUpdates(callback);
        final int[] remaining = {request.getNumUpdates()};
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                synchronized (listeners) {
                    if (listeners.get(callback) != this) {
                        return;
                    }
                    if (--remaining[0] <= 0) {
                        listeners.remove(callback);
                        locationManager.removeUpdates(this);
                    }
                }
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        try {
            synchronized (listeners) {
                listeners.put(callback, listener);
            }
            // Only the GPS provider is asked, at the request's fastest interval and with no
            // minimum distance, so the priority and interval set on the request have no effect
            // here, whereas the fused provider weighs both.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0f, listener,
                    looper != null ? looper : Looper.myLooper());
            source.setResult(null);
        } catch (RuntimeException e) {
            synchronized (listeners) {
                listeners.remove(callback);
            }
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
