// Stand-in for Google Play services' CameraUpdate (renamed): where the map camera is sent.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class MapCamera {

    public final LatLng target;
    public final float zoom;

    public MapCamera(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
