/*
 * Keeps one AdLoader per ad format and creates it on the first request for that format. Later
 * calls for the same format return the cached loader and ignore their context, request and
 * listener. The unchecked cast relies on callers asking for the same result type for each format.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class LoaderCache {
    public HashMap<AdFormat, AdLoader<? extends AdResponse>> loaders = new HashMap<>();

    public final <AdT extends AdResponse> AdLoader<AdT> getOrCreateLoader(AdFormat adFormat, Context context, AdLoadRequest adRequest, AdLoadListener<AdT> adListener) {
        AdLoader<? extends AdResponse> loader = this.loaders.get(adFormat);
        if (loader == null) {
            AdAdapter adAdapter = new AdAdapter(AdRequestConfig.create(adFormat, context));
            AdHandler adHandler = new AdHandler(adAdapter, adRequest, adListener);
            loader = new AdLoader<>(adAdapter, adHandler);
            this.loaders.put(adFormat, loader);
        }
        return (AdLoader) loader;
    }
}
