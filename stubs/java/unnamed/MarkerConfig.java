// Stand-in for Google Play services' MarkerOptions (renamed in the app's code).
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MarkerConfig {

    public LatLng position;
    public String title;

    public MarkerConfig position(LatLng position) {
        this.position = position;
        return this;
    }
}
