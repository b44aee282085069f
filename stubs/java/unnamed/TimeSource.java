// Stand-in for Google Play services' com.google.android.gms.common.util.Clock (renamed in the app's code).
package unnamed;

public interface TimeSource {
}
