// Stand-in for Google Play services' BitmapDescriptorFactory.fromResource and CameraUpdateFactory.newLatLngZoom (renamed in the app's code).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class MapFactory {

    private MapFactory() {
    }

    public static MarkerIcon iconFromResource(int resourceId) {
        return new MarkerIcon(resourceId);
    }

    public static MapCamera cameraAt(LatLng target, float zoom) {
        return new MapCamera(target, zoom);
    }
}
