// Stand-in for the Google Mobile Ads SDK's holder of a native ad's settings (obfuscated in the SDK).
package unnamed;

public final class AdSettingsHolder {
    public AdSettings settings;

    public AdSettings getSettings() {
        return settings;
    }
}
