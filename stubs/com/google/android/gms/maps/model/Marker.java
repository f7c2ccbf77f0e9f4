// Stand-in for Google Maps' Marker (outside code, no registry serves it).
package com.google.android.gms.maps.model;

import java.util.List;

// Equality is identity. A marker belongs to the map list it was added to.
public final class Marker {
    private final List<Marker> owner;
    private final MarkerOptions options;

    public Marker(MarkerOptions options, List<Marker> owner) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }

    public void showInfoWindow() {
        // No renderer here: there is no window to draw.
    }
}
