package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} of ({@link SessionProvider}, {@link PrefsProvider},
 * {@link TaskRunner}, {@link NetworkProvider}) -> {@link ServiceImpl}.
 */
public final class ServiceFactory implements Factory {
    public final Provider<SessionProvider> sessionProvider;
    public final Provider<PrefsProvider> prefsProvider;
    public final Provider<TaskRunner> taskRunnerProvider;
    public final Provider<NetworkProvider> networkProvider;

    public ServiceFactory(Provider<SessionProvider> provider, Provider<PrefsProvider> provider2, Provider<TaskRunner> provider3, Provider<NetworkProvider> provider4) {
        this.sessionProvider = provider;
        this.prefsProvider = provider2;
        this.taskRunnerProvider = provider3;
        this.networkProvider = provider4;
    }

    @Override
    public final Object get() {
        return new ServiceImpl(this.sessionProvider.get(), this.prefsProvider.get(), this.taskRunnerProvider.get(), this.networkProvider.get());
    }
}
