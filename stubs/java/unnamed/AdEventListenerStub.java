// Stand-in for the Google Mobile Ads SDK's AdEventListener stub (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdEventListenerStub extends BinderBase implements AdEventListener {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IOnPaidEventListener";

    public AdEventListenerStub() {
        super(DESCRIPTOR);
    }

    /**
     * The local object when the binder lives in this process, else a proxy for the remote one.
     */
    public static AdEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdEventListener ? (AdEventListener) local : new Proxy(binder);
    }

    public static final class Proxy implements AdEventListener {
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
