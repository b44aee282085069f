// Stand-in for the Google Mobile Ads SDK's H5 ad loader (obfuscated in the SDK).
package unnamed;

public final class AdLoader<AdT extends AdResponse> {
    public final AdAdapter adapter;
    public final AdHandler handler;

    public AdLoader(AdAdapter adapter, AdHandler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }
}
