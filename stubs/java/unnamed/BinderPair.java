// Stand-in for a Google Play services safe-parcelable holding two binders (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderPair> CREATOR = new BinderPairCreator();
    public final IBinder first;
    public final IBinder second;

    public BinderPair(IBinder first, IBinder second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIBinder(parcel, 1, first, false);
        SafeParcelWriter.writeIBinder(parcel, 2, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
