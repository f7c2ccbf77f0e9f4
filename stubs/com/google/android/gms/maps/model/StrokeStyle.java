// Stand-in for Google Maps' StrokeStyle (outside code, no registry serves it).
package com.google.android.gms.maps.model;

public final class StrokeStyle {
    private final int color;
    private final TextureStyle stamp;

    private StrokeStyle(int color, TextureStyle stamp) {
        this.color = color;
        this.stamp = stamp;
    }

    public static Builder colorBuilder(int color) {
        return new Builder(color);
    }

    public int getColor() {
        return color;
    }

    public static final class Builder {
        private final int color;
        private TextureStyle stamp;

        private Builder(int color) {
            this.color = color;
        }

        public Builder stamp(TextureStyle stamp) {
            this.stamp = stamp;
            return this;
        }

        public StrokeStyle build() {
            return new StrokeStyle(color, stamp);
        }
    }
}
