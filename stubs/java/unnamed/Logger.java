// Stand-in for Google Play services' helper statics (renamed in the app's code): icon and camera factories and a null check.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class Logger {

    private Logger() {
    }

    public static MarkerIcon iconFromResource(int resourceId) {
        return new MarkerIcon(resourceId);
    }

    public static MapCamera cameraAt(LatLng target, float zoom) {
        return new MapCamera(target, zoom);
    }

}
