// Stand-in for the Google Mobile Ads SDK's ad size parcel (obfuscated in the SDK).
package unnamed;

public class AdSize {
}
