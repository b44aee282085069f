// Stand-in for the Google Analytics for Firebase (measurement) SDK's feature flags (obfuscated in the SDK).
package unnamed;

public final class FeatureFlags {
    public static final ConfigKey<Boolean> CONSENT_ENFORCEMENT = new ConfigKey<>("measurement.consent.enforcement", true);

    private FeatureFlags() {
    }
}
