// Stand-in for the Google Mobile Ads SDK's VideoLifecycleCallbacks stub (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class VideoLifecycleCallbacksStub extends BinderBase implements VideoLifecycleCallbacks {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks";

    public VideoLifecycleCallbacksStub() {
        super(DESCRIPTOR);
    }

    /**
     * The local object when the binder lives in this process, else a proxy for the remote one.
     */
    public static VideoLifecycleCallbacks asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) local : new Proxy(binder);
    }

    public static final class Proxy implements VideoLifecycleCallbacks {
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
