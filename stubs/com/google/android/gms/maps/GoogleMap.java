// Stand-in for Google Maps' GoogleMap (outside code, no registry serves it): keeps markers, lines, camera and listeners.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = MIN_ZOOM;
    private OnMapLongClickListener longClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /**
     * Any thread may call this stub, guarded by locks, whereas Maps requires the main thread.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        synchronized (polylines) {
            polylines.add(polyline);
        }
        return polyline;
    }

    // Removes every marker and line.
    public void clear() {
        for (Marker marker : getMarkers()) {
            marker.remove();
        }
        synchronized (polylines) {
            polylines.clear();
        }
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            // The zoom is clamped to a fixed range of 2 to 21, whereas Maps' limits depend on map
            // type and place.
            cameraZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
    }

    // Nothing is drawn here, so the animation ends at once.
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    // Test-facing state and gestures.

    public List<Marker> getMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    public List<Polyline> getPolylines() {
        synchronized (polylines) {
            return new ArrayList<>(polylines);
        }
    }

    // A long press at this point; false when no listener is set.
    public boolean performLongClick(LatLng point) {
        OnMapLongClickListener listener = longClickListener;
        if (listener == null) {
            return false;
        }
        listener.onMapLongClick(point);
        return true;
    }

    // A tap on the marker's info window; false when no listener is set or the marker is not on this map.
    public boolean performInfoWindowClick(Marker marker) {
        OnInfoWindowClickListener listener = infoWindowClickListener;
        synchronized (markers) {
            if (listener == null || !markers.contains(marker)) {
                return false;
            }
        }
        listener.onInfoWindowClick(marker);
        return true;
    }
}
