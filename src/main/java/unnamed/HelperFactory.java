/*
 * Dagger factory returning a new LoaderCache on every get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class HelperFactory implements Factory {
    @Override
    public final Object get() {
        return new LoaderCache();
    }
}
