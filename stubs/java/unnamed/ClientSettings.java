// Stand-in for the Google Mobile Ads SDK's client settings (obfuscated in the SDK).
package unnamed;

public class ClientSettings {
}
