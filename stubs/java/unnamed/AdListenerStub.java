// Stand-in for the Google Mobile Ads SDK's AdListener4 stub (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdListenerStub extends BinderBase implements AdListener4 {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdListener";

    public AdListenerStub() {
        super(DESCRIPTOR);
    }

    /**
     * The local object when the binder lives in this process, else a proxy for the remote one.
     */
    public static AdListener4 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdListener4 ? (AdListener4) local : new Proxy(binder);
    }

    public static final class Proxy implements AdListener4 {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
