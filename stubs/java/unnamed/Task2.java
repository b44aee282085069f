// Stand-in for the Google Mobile Ads SDK's listenable future (obfuscated in the SDK).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class Task2<T> extends FutureTask<T> {
    public Task2(Callable<T> callable) {
        super(callable);
    }
}
