// Stand-in for Google Maps' OnMapReadyCallback (outside code, no registry serves it).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
