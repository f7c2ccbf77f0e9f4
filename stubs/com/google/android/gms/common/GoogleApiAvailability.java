// Stand-in for Play services' GoogleApiAvailability (outside code, no registry serves it): the services are present here.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    public static final int SUCCESS = 0;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Always SUCCESS here, while Play services checks the device.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }
}
