package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModuleFactory implements Factory {
    public final Provider<AppConfig> configProvider;
    public final Provider<Context> contextProvider;

    public ContextModuleFactory(AppModule module, Provider<Context> provider, Provider<AppConfig> provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }

    public static ContextModuleFactory create(AppModule module, Provider<Context> provider, Provider<AppConfig> provider2) {
        return new ContextModuleFactory(module, provider, provider2);
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AppConfig appConfig = this.configProvider.get();
        PreferenceStore preferenceStore = new PreferenceStore(context, appConfig.storeOptions);
        Preconditions.checkNotNull(preferenceStore, "Cannot return null from a non-@Nullable @Provides method");
        return preferenceStore;
    }
}
