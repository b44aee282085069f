// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability: here the services count as available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * 0 (SUCCESS): the stand-ins answer for the services.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
