package unnamed;

public final class HelperFactory implements Factory {
    @Override
    public final Object get() {
        return new LoaderCache();
    }
}
