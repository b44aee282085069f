/*
 * Builds a TaskRunner for dependency injection. On each get call it fetches all four dependencies
 * from their providers and bundles the context with the client settings in a ContextConfig. Each
 * call constructs a new TaskRunner, and nothing is cached here. The null check enforces the rule
 * that a non-nullable provided value is never null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * A {@link Factory} of ({@link ClientSettings}, {@link Executor}, {@link Context},
 * {@link TimeSource}) -> {@link TaskRunner}.
 */
public final class ClientFactory implements Factory {
    public final Provider<ClientSettings> clientSettingsProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Context> contextProvider;
    public final Provider<TimeSource> timeSourceProvider;

    public ClientFactory(Provider<ClientSettings> clientSettingsProvider, Provider<Executor> executorProvider, Provider<Context> contextProvider, Provider<TimeSource> timeSourceProvider) {
        this.clientSettingsProvider = clientSettingsProvider;
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.timeSourceProvider = timeSourceProvider;
    }

    @Override
    public final Object get() {
        ClientSettings clientSettings = this.clientSettingsProvider.get();
        Executor executor = this.executorProvider.get();
        Context context = this.contextProvider.get();
        TimeSource timeSource = this.timeSourceProvider.get();
        // The runner gets the context and settings as one ContextConfig rather than as separate
        // arguments, with the executor and time source passed directly.
        TaskRunner taskRunner = new TaskRunner(executor, new ContextConfig(context, clientSettings), timeSource);
        Preconditions.checkNotNull(taskRunner, "Cannot return null from a non-@Nullable @Provides method");
        return taskRunner;
    }
}
