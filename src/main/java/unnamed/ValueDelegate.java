/*
 * Async function that ignores its input and returns the future it was built with, so a chained
 * Guava step resolves to that future's result.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ValueDelegate implements AsyncFunction<Object, Object> {
    public final ListenableFuture<Object> delegate;

    @Override
    public final ListenableFuture<Object> apply(Object obj) {
        return this.delegate;
    }

    public ValueDelegate(ListenableFuture<Object> delegate) {
        this.delegate = delegate;
    }
}
