// Stand-in for the Google Mobile Ads SDK's H5 ad adapter (obfuscated in the SDK).
package unnamed;

public final class AdAdapter {
    public final AdRequestConfig requestConfig;

    public AdAdapter(AdRequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }
}
