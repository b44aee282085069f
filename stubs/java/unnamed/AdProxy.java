// Stand-in for the Google Mobile Ads SDK's remote ad manager creator (obfuscated in the SDK).
package unnamed;

public interface AdProxy {
    Object newAdLoader(ObjectWrapper context, String adUnitId, AdSize adSize, int version);
}
