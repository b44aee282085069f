// Stand-in for Google Play services' GoogleMap (renamed in the app's code): no map is drawn, it keeps the markers, polylines and camera it is given.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MapController {

    public final List<MapMarker> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public MapCamera camera;

    public MapMarker addMarker(MarkerConfig config) {
        MapMarker marker = new MapMarker(config);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(MapCamera camera) {
        this.camera = camera;
    }

    /**
     * Removes the markers and polylines; the camera stays where it is.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /**
     * GoogleMap returns the Polyline; this stub returns nothing.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }
}
