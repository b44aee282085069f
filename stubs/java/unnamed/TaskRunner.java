// Stand-in for the Google Mobile Ads SDK's background task runner (obfuscated in the SDK).
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunner {
    public final Executor executor;
    public final ContextConfig config;
    public final TimeSource timeSource;

    public TaskRunner(Executor executor, ContextConfig config, TimeSource timeSource) {
        this.executor = executor;
        this.config = config;
        this.timeSource = timeSource;
    }
}
