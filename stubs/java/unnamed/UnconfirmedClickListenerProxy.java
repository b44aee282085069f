// Stand-in for the Google Mobile Ads SDK's proxy of a remote IUnconfirmedClickListener (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;

public final class UnconfirmedClickListenerProxy implements UnconfirmedClickListener {
    public final IBinder remote;

    public UnconfirmedClickListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
