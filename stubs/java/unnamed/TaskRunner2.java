// Stand-in for the Google Mobile Ads SDK's listening executor (obfuscated in the SDK).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunner2 implements ExecutorProvider {
    public final Executor executor;

    public TaskRunner2(Executor executor) {
        this.executor = executor;
    }

    public <T> Task2<T> submit(Callable<T> callable) {
        Task2<T> task = new Task2<>(callable);
        executor.execute(task);
        return task;
    }
}
