/*
 * Builds a new ServiceImpl on each get call from the current values of its four providers. Nothing
 * is cached, and the result is returned without a null check.
 */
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

    public ServiceFactory(Provider<SessionProvider> sessionProvider, Provider<PrefsProvider> prefsProvider, Provider<TaskRunner> taskRunnerProvider, Provider<NetworkProvider> networkProvider) {
        this.sessionProvider = sessionProvider;
        this.prefsProvider = prefsProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the session provider is asked first and
        // the network provider last.
        return new ServiceImpl(this.sessionProvider.get(), this.prefsProvider.get(), this.taskRunnerProvider.get(), this.networkProvider.get());
    }
}
