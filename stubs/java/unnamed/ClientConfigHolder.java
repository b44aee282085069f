// Stand-in for the Google Mobile Ads SDK's client config singleton (obfuscated in the SDK).
package unnamed;

public final class ClientConfigHolder {
    public static final ClientConfigHolder instance = new ClientConfigHolder();

    public final ConfigFlags flags = new ConfigFlags();
}
