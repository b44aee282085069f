// Stand-in for the Google Mobile Ads SDK's loaded-ad data (obfuscated in the SDK).
package unnamed;

public class AdData {
}
