// Stand-in for the Google Mobile Ads SDK's ad info signal (obfuscated in the SDK).
package unnamed;

public final class AdInfo {
    public final String info;

    public AdInfo(String info) {
        this.info = info;
    }
}
