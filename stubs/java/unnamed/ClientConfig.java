// Stand-in for the Google Mobile Ads SDK's client config (obfuscated in the SDK).
package unnamed;

public class ClientConfig {
}
