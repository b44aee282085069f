// Stand-in for Google Play services' BitmapDescriptor (renamed): a marker icon from a drawable resource.
package unnamed;

public final class MarkerIcon {

    public final int resourceId;

    public MarkerIcon(int resourceId) {
        this.resourceId = resourceId;
    }
}
