// Stand-in for Google Maps' MapsInitializer (outside code, no registry serves it).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    // The in-process renderer here has nothing to load.
    public static void initialize(Context context) {
    }
}
