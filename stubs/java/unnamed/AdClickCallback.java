// Stand-in for the Google Mobile Ads SDK's IAdClickListener interface (obfuscated in the SDK).
package unnamed;

public interface AdClickCallback {
    void onAdClick();
}
