/*
 * Builds a new scheduled executor on each get call, taking its threads from the injected
 * ThreadFactory. The null check enforces that a non-nullable provided value is never null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

/**
 * A {@link Factory} of {@link ThreadFactory} -> {@link ScheduledExecutorService}.
 */
public final class SchedulerFactory implements Factory {
    public final Provider<ThreadFactory> threadFactoryProvider;

    public SchedulerFactory(Provider<ThreadFactory> threadFactoryProvider) {
        this.threadFactoryProvider = threadFactoryProvider;
    }

    @Override
    public final Object get() {
        ThreadFactory threadFactory = this.threadFactoryProvider.get();
        // With a core size of 1, the executor runs its scheduled tasks one at a time on a single
        // thread, in order of when they fall due.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
        Preconditions.checkNotNull(scheduledThreadPoolExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return scheduledThreadPoolExecutor;
    }
}
