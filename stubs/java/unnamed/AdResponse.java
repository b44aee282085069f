// Stand-in for the Google Mobile Ads SDK's H5 ad response base (obfuscated in the SDK).
package unnamed;

public class AdResponse {
}
