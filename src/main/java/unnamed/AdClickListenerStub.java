package unnamed;

import android.os.Parcel;

public final class AdClickListenerStub extends BinderBase implements AdClickCallback {
    public final Disposable disposable;

    public AdClickListenerStub(Disposable disposable) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.disposable = disposable;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        onAdClick();
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onAdClick() {
        this.disposable.dispose();
    }
}
