package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class LoaderCache {
    public HashMap<AdFormat, AdLoader2<? extends AdResponse>> loaders = new HashMap<>();

    public final <AdT extends AdResponse> AdLoader2<AdT> getOrCreateLoader(AdFormat adFormat, Context context, AdRequest2 adRequest, AdListener3<AdT> adListener) {
        AdLoader2<? extends AdResponse> cached = this.loaders.get(adFormat);
        AdLoader2<? extends AdResponse> loader = cached;
        if (cached == null) {
            AdAdapter adAdapter = new AdAdapter(AdRequestConfig.create(adFormat, context));
            AdHandler adHandler = new AdHandler(adAdapter, adRequest, adListener);
            loader = new AdLoader2<>(adAdapter, adHandler);
            this.loaders.put(adFormat, loader);
        }
        return (AdLoader2) loader;
    }
}
