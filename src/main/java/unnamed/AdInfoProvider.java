/*
 * Produces ad-info signals off the calling thread: loadAd wraps the lookup in a Callable, submits
 * it to the injected executor and returns the ListenableFuture at once. Inside the task, a client
 * config flag and the requested ad formats decide whether real info is fetched from the global
 * source.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Set;
import java.util.concurrent.Callable;

public final class AdInfoProvider
        implements SignalProvider<AdInfo> {
    public final ListeningExecutorService taskExecutor;
    public final Context context;
    public final Set<String> adFormats;

    public AdInfoProvider(ListeningExecutorService executorService, Context context, Set<String> adFormats) {
        this.taskExecutor = executorService;
        this.context = context;
        this.adFormats = adFormats;
    }

    @Override
    public final ListenableFuture<AdInfo> loadAd() {
        Callable<AdInfo> callable = () -> {
            if (ClientConfigHolder.instance.flags.get(AdsConfigKeys.AD_INFO_SIGNAL_ENABLED)) {
                Set<String> set = this.adFormats;
                // the info is only fetched for these ad formats
                if (set.contains("rewarded") || set.contains("interstitial") || set.contains("native")
                        || set.contains("banner")) {
                    return new AdInfo(AdsGlobals.instance.adInfoSource.getInfo(this.context));
                }
            }
            // Reached when the flag is off or no listed format was requested, for example
            // adFormats of only "app_open"; callers then get an AdInfo wrapping null rather than
            // an error.
            return new AdInfo(null);
        };
        return this.taskExecutor.submit(callable);
    }
}
