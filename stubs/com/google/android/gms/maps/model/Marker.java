// Stand-in for Google Maps' Marker (outside code, no registry serves it).
package com.google.android.gms.maps.model;

import java.util.List;

// Equality is identity. A marker belongs to the map list it was added to.
public final class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
        infoWindowShown = false;
    }

    // Only one info window is open at a time on a map.
    public void showInfoWindow() {
        synchronized (owner) {
            if (!owner.contains(this)) {
                return;
            }
            for (Marker other : owner) {
                other.infoWindowShown = false;
            }
        }
        infoWindowShown = true;
    }
}
