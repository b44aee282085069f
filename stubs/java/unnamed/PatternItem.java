// Stand-in for Google Play services' com.google.android.gms.maps.model.PatternItem (renamed in the app's code).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a stroke pattern: its type (dash, dot, gap) and length.
 */
public class PatternItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PatternItem> CREATOR = new Parcelable.Creator<PatternItem>() {
        @Override
        public PatternItem createFromParcel(Parcel parcel) {
            return new PatternItem(parcel.readInt(), parcel.readFloat());
        }

        @Override
        public PatternItem[] newArray(int size) {
            return new PatternItem[size];
        }
    };

    public final int type;
    public final float length;

    public PatternItem(int type, float length) {
        this.type = type;
        this.length = length;
    }

    /**
     * Writes bare int and float; Play services writes safe-parcel fields with headers.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeFloat(length);
    }
}
