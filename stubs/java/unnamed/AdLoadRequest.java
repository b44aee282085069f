// Stand-in for the Google Mobile Ads SDK's H5 ad request (obfuscated in the SDK).
package unnamed;

public class AdLoadRequest {
}
