// Stand-in for Google Maps' Polyline (outside code, no registry serves it).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// A line drawn on a map, fixed from its options. Equality is identity.
public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final List<StyleSpan> spans;
    private final float width;
    private final float zIndex;
    private final boolean geodesic;
    private final boolean visible;

    /**
     * This line has no remove or setters, unlike the Maps Polyline, so only GoogleMap.clear takes
     * it off a map.
     */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.spans = Collections.unmodifiableList(new ArrayList<>(options.getSpans()));
        this.width = options.getWidth();
        this.zIndex = options.getZIndex();
        this.geodesic = options.isGeodesic();
        this.visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<StyleSpan> getSpans() {
        return spans;
    }
}
