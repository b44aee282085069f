package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An implementation of {@link Parcelable.Creator} for {@link BinderPair}.
 */
public final class BinderPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        IBinder binder2 = null;
        while (parcel.dataPosition() < b) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    binder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 2:
                    binder2 = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, b);
        return new BinderPair(binder, binder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderPair[i];
    }
}
