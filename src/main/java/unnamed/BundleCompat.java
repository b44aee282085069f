package unnamed;

import java.lang.reflect.Method;

/**
 * The cached reflective lookup of the hidden Bundle.putIBinder, which stands in for
 * Bundle.putBinder before API 18.
 */
public final class BundleCompat {
    public static Method putIBinderMethod;
    public static boolean putIBinderMethodFetched;

    /**
     * Holds static state only. The private constructor prevents instances.
     */
    private BundleCompat() {
    }
}
