// Stand-in for Google Maps' CameraUpdate (outside code, no registry serves it).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

// A camera change: a new target and/or zoom (null keeps the current one).
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
