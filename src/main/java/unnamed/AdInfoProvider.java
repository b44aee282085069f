package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Supplies an AdInfo asynchronously on the task executor.
 */
public final class AdInfoProvider
        implements Provider2<AdInfo> {
    public final ExecutorProvider taskExecutor;
    public final Context context;
    public final Set<String> adFormats;

    public AdInfoProvider(ExecutorProvider executorProvider, Context context, Set<String> set) {
        this.taskExecutor = executorProvider;
        this.context = context;
        this.adFormats = set;
    }

    @Override
    public final Task2<AdInfo> loadAd() {
        ExecutorProvider executorProvider = this.taskExecutor;
        // Runs on the executor, so the flag and format set are checked at run time, not when
        // loadAd is called.
        Callable<AdInfo> callable = () -> {
            if (ClientConfigHolder.instance.flags.get(AdsConfigKeys.AD_INFO_SIGNAL_ENABLED).booleanValue()) {
                Set<String> set = this.adFormats;
                // the info is only fetched for these ad formats
                if (set.contains("rewarded") || set.contains("interstitial") || set.contains("native")
                        || set.contains("banner")) {
                    return new AdInfo(AdsGlobals.instance.adInfoSource.getInfo(this.context));
                }
            }
            // An AdInfo holding null is returned when the flag is off or no listed format is
            // requested, so callers always get a non-null AdInfo.
            return new AdInfo(null);
        };
        return ((TaskRunner2)executorProvider).submit(callable);
    }
}
