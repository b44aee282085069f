// Stand-in for an SDK's network provider (obfuscated in the SDK).
package unnamed;

public class NetworkProvider {
}
