// Stand-in for Google Maps' SupportMapFragment (outside code, no registry serves it): a framework fragment showing the map.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.maps.model.LatLng;

/**
 * A framework Fragment here, where the Maps class is an AndroidX fragment, so it goes through the
 * framework FragmentManager.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapSurface(inflater.getContext(), map);
    }

    // The map is handed over on the main thread.
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    // The whole world drawn equirectangularly over the view: x spans longitude -180..180, y latitude 90..-90.
    private static final class MapSurface extends View {
        private final GoogleMap map;

        MapSurface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setLongClickable(true);
        }

        @Override
        public boolean performLongClick(float x, float y) {
            int width = getWidth();
            int height = getHeight();
            if (Float.isNaN(x) || Float.isNaN(y) || width <= 0 || height <= 0) {
                return super.performLongClick(x, y);
            }
            double longitude = -180.0 + 360.0 * x / width;
            // Latitude is linear in y here, unlike the Mercator projection Maps uses.
            double latitude = 90.0 - 180.0 * y / height;
            return map.performLongClick(new LatLng(latitude, longitude));
        }
    }
}
