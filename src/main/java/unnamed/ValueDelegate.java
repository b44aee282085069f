package unnamed;

/**
 * Returns the same delegate for every argument.
 */
public final class ValueDelegate implements wu2 {
    public final qv2 delegate;

    @Override
    public final qv2 a(Object obj) {
        return this.delegate;
    }

    public ValueDelegate(qv2 o) {
        this.delegate = o;
    }
}
