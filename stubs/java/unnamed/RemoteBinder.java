// Stand-in for the Google Analytics for Firebase (measurement) SDK's remote service interface (obfuscated in the SDK).
package unnamed;

public interface RemoteBinder {
}
