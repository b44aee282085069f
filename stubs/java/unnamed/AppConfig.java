// Stand-in for an SDK's app config (obfuscated in the SDK): the preference file it stores into.
package unnamed;

public final class AppConfig {
    public final String storeOptions;

    public AppConfig(String storeOptions) {
        this.storeOptions = storeOptions;
    }
}
