// Stand-in for the Google Mobile Ads SDK's fallback native ad loader (obfuscated in the SDK).
package unnamed;

public class NativeAd {
}
