// Stand-in for Google Play services' Marker (renamed in the app's code): keeps what it is given.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MapMarker {

    public final LatLng position;
    public final String title;
    public MarkerIcon icon;
    public float rotation;
    public boolean infoWindowShown;

    public MapMarker(MarkerConfig config) {
        this.position = config.position;
        this.title = config.title;
    }

    public void setIcon(MarkerIcon icon) {
        this.icon = icon;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
