/*
 * Dagger factory that builds a new PreferenceStore from the provided Context and the store options
 * of the provided AppConfig on each get call; the module argument is not kept.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModuleFactory implements Factory {
    public final Provider<AppConfig> configProvider;
    public final Provider<Context> contextProvider;

    public ContextModuleFactory(AppModule module, Provider<Context> contextProvider, Provider<AppConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextModuleFactory create(AppModule module, Provider<Context> contextProvider, Provider<AppConfig> configProvider) {
        return new ContextModuleFactory(module, contextProvider, configProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, and each get returns a newly created store.
        Context context = this.contextProvider.get();
        AppConfig appConfig = this.configProvider.get();
        PreferenceStore preferenceStore = new PreferenceStore(context, appConfig.storeOptions);
        Preconditions.checkNotNull(preferenceStore, "Cannot return null from a non-@Nullable @Provides method");
        return preferenceStore;
    }
}
