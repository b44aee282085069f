// Stand-in for the Google Analytics for Firebase (measurement) SDK's service host (obfuscated in the SDK).
package unnamed;

public final class ServiceHost {
    public final ConfigFlags config = new ConfigFlags();
}
