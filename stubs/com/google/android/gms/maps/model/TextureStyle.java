// Stand-in for Google Maps' TextureStyle stamp (outside code, no registry serves it).
package com.google.android.gms.maps.model;

public final class TextureStyle {
    private final BitmapDescriptor image;

    private TextureStyle(BitmapDescriptor image) {
        this.image = image;
    }

    public static Builder newBuilder(BitmapDescriptor image) {
        return new Builder(image);
    }

    public static final class Builder {
        private final BitmapDescriptor image;

        private Builder(BitmapDescriptor image) {
            if (image == null) {
                throw new NullPointerException("image must not be null");
            }
            this.image = image;
        }

        public TextureStyle build() {
            return new TextureStyle(image);
        }
    }
}
