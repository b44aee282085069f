// Stand-in for the Google Analytics for Firebase (measurement) SDK's consent settings (obfuscated in the SDK).
package unnamed;

/**
 * Consent as a string "G1" followed by one character per storage: ad storage, then analytics
 * storage ('1' granted, '0' denied, anything else not set, which counts as granted).
 */
public final class ConsentStore {
    public final char adStorage;
    public final char analyticsStorage;

    public ConsentStore(char adStorage, char analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public static ConsentStore fromValue(String value) {
        if (value == null || !value.startsWith("G1")) {
            return new ConsentStore('-', '-');
        }
        char ad = value.length() > 2 ? value.charAt(2) : '-';
        char analytics = value.length() > 3 ? value.charAt(3) : '-';
        return new ConsentStore(ad, analytics);
    }

    public boolean isAnalyticsStorageGranted() {
        return analyticsStorage != '0';
    }
}
