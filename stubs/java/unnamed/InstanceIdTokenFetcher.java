// Stand-in for Firebase Instance ID's token fetcher (obfuscated in the SDK).
package unnamed;

public final class InstanceIdTokenFetcher {
    public interface TokenCallback {
    }
}
