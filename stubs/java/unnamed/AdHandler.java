// Stand-in for the Google Mobile Ads SDK's H5 ad handler (obfuscated in the SDK).
package unnamed;

public final class AdHandler {
    public final AdAdapter adapter;
    public final AdRequest2 request;
    public final AdListener3<?> listener;

    public AdHandler(AdAdapter adapter, AdRequest2 request, AdListener3<?> listener) {
        this.adapter = adapter;
        this.request = request;
        this.listener = listener;
    }
}
