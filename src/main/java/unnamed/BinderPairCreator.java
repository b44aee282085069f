/*
 * Rebuilds a BinderPair from a safe-parcel object. It first reads the header to learn where the
 * object ends, then reads tagged fields up to that point. The low 16 bits of each field header
 * give the field number: 1 and 2 become the first and second binder, and any other number is
 * skipped. A field that is absent leaves its binder null.
 */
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
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder first = null;
        IBinder second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    first = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderPair(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderPair[i];
    }
}
