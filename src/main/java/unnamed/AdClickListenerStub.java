/*
 * Binder stub registered under the IAdClickListener descriptor: transaction code 1 disposes the
 * held Disposable and writes a no-exception reply, and any other code returns false with the reply
 * untouched.
 */
package unnamed;

import android.os.Parcel;

public final class AdClickListenerStub extends BinderBase implements AdClickCallback {
    public final Disposable disposable;

    public AdClickListenerStub(Disposable disposable) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.disposable = disposable;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onAdClick();
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAdClick() {
        this.disposable.dispose();
    }
}
