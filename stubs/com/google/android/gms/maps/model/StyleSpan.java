// Stand-in for Google Maps' StyleSpan (outside code, no registry serves it).
package com.google.android.gms.maps.model;

public final class StyleSpan {
    private final StrokeStyle style;

    public StyleSpan(StrokeStyle style) {
        this.style = style;
    }

    public StrokeStyle getStyle() {
        return style;
    }
}
