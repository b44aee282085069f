// Stand-in for the Google Mobile Ads SDK's H5 ad handler (obfuscated in the SDK).
package unnamed;

public final class AdHandler {
    public final AdAdapter adapter;
    public final AdLoadRequest request;
    public final AdLoadListener<?> listener;

    public AdHandler(AdAdapter adapter, AdLoadRequest request, AdLoadListener<?> listener) {
        this.adapter = adapter;
        this.request = request;
        this.listener = listener;
    }
}
