// Stand-in for the Google Mobile Ads SDK's ad-creation base (obfuscated in the SDK).
package unnamed;

public abstract class AdCreatorBase {
    public abstract Object createNativeAd();

    public abstract Object createAd();

    public abstract Object createAdFromProxy(AdProxy adProxy);
}
