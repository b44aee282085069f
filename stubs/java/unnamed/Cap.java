// Stand-in for Google Play services' com.google.android.gms.maps.model.Cap (renamed in the app's code).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A line end cap, known by its type (0 = butt).
 */
public class Cap extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Cap> CREATOR = new Parcelable.Creator<Cap>() {
        @Override
        public Cap createFromParcel(Parcel parcel) {
            int type = parcel.readInt();
            return type == ButtCap.TYPE ? new ButtCap() : new Cap(type);
        }

        @Override
        public Cap[] newArray(int size) {
            return new Cap[size];
        }
    };

    public final int type;

    public Cap(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
    }
}
