// Stand-in for Play services' LocationCallback (outside code, no registry serves it).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
