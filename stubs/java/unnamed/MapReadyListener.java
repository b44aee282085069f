// Stand-in for Google Play services' OnMapReadyCallback (renamed in the app's code).
package unnamed;

public interface MapReadyListener {

    void onMapReady(MapController map);
}
