// Stand-in for Google Play services' GooglePlayServicesUtil error check (renamed in the app's code).
package unnamed;

public final class PlayServicesErrors {

    private PlayServicesErrors() {
    }

    /**
     * True for the codes the user can fix: SERVICE_MISSING (1), SERVICE_VERSION_UPDATE_REQUIRED (2),
     * SERVICE_DISABLED (3) and SERVICE_INVALID (9).
     */
    public static boolean isUserResolvable(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
