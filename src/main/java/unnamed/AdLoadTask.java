/*
 * Supplies an ad loader bound to one context, ad unit id and size. It offers three routes: a
 * native fallback that first reports itself, the module's loader factory, or a remote proxy.
 */
package unnamed;

import android.content.Context;

public final class AdLoadTask extends AdCreatorBase {

    public final AdModule module;
    public final Context context;
    public final String adUnitId;
    public final AdSize adSize;

    public AdLoadTask(AdModule adModule, Context context, String adUnitId, AdSize adSize) {
        this.module = adModule;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    @Override
    public final Object createNativeAd() {
        AdModule.reportFallback(context, "native_ad");
        return new NativeAd();
    }

    @Override
    public final Object createAd() {
        return module.loaderFactory.create(context, adUnitId, adSize);
    }

    @Override
    public final Object createAdFromProxy(AdProxy adProxy) {
        // The context crosses to the proxy wrapped in an ObjectWrapper, with the same unit id and
        // size that createAd uses.
        return adProxy.newAdLoader(new ObjectWrapper(context), adUnitId, adSize, 202006000);
    }
}
