// Stand-in for Google Play services' com.google.android.gms.maps.model.ButtCap (renamed in the app's code).
package unnamed;

public final class ButtCap extends Cap {
    public static final int TYPE = 0;

    public ButtCap() {
        super(TYPE);
    }
}
