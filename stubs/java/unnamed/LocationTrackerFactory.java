// Stand-in for Google Play services' LocationServices.getFusedLocationProviderClient (renamed in the app's code).
package unnamed;

import android.app.Activity;

public final class LocationTrackerFactory {

    private LocationTrackerFactory() {
    }

    public static LocationTracker create(Activity activity) {
        return new LocationTracker(activity);
    }
}
