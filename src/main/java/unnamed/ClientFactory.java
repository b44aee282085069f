package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A {@link Factory} of ({@link ClientSettings}, {@link Executor}, {@link Context},
 * {@link TimeSource}) -> {@link TaskRunner}.
 */
public final class ClientFactory implements Factory {
    public final Provider<ClientSettings> clientSettingsProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Context> contextProvider;
    public final Provider<TimeSource> timeSourceProvider;

    public ClientFactory(Provider<ClientSettings> provider, Provider<Executor> provider2, Provider<Context> provider3, Provider<TimeSource> provider4) {
        this.clientSettingsProvider = provider;
        this.executorProvider = provider2;
        this.contextProvider = provider3;
        this.timeSourceProvider = provider4;
    }

    @Override
    public final Object get() {
        ClientSettings clientSettings = this.clientSettingsProvider.get();
        Executor executor = this.executorProvider.get();
        Context context = this.contextProvider.get();
        TimeSource timeSource = this.timeSourceProvider.get();
        TaskRunner taskRunner = new TaskRunner(executor, new ContextConfig(context, clientSettings), timeSource);
        Logger.checkNotNull(taskRunner, "Cannot return null from a non-@Nullable @Provides method");
        return taskRunner;
    }
}
