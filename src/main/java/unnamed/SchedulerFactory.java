package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * A {@link Factory} of {@link ThreadFactory} -> {@link ScheduledExecutorService}.
 */
public final class SchedulerFactory implements Factory {
    public final Provider<ThreadFactory> threadFactoryProvider;

    public SchedulerFactory(Provider<ThreadFactory> provider) {
        this.threadFactoryProvider = provider;
    }

    @Override
    public final Object get() {
        ThreadFactory threadFactory = this.threadFactoryProvider.get();
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
        Logger.checkNotNull(scheduledThreadPoolExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return scheduledThreadPoolExecutor;
    }
}
