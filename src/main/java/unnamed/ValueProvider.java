package unnamed;

import dagger.internal.Factory;

/**
 * A {@link Factory} of {@link ServiceBundle} -> {@link ResponseParser}.
 */
public final class ValueProvider implements Factory {
    public final ServiceBundle source;

    public ValueProvider(ServiceBundle serviceBundle) {
        this.source = serviceBundle;
    }

    @Override
    public final Object get() {
        return this.source.responseParser;
    }
}
