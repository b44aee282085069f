// Stand-in for the Google Mobile Ads SDK's globals singleton (obfuscated in the SDK).
package unnamed;

public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final AdInfoSource adInfoSource = new AdInfoSource();
}
