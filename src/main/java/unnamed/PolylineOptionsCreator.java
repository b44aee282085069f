package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Reads back, field by field, what {@link PolylineOptions#writeToParcel} writes.
 */
public final class PolylineOptionsCreator implements Parcelable.Creator<PolylineOptions> {
    @Override
    public PolylineOptions createFromParcel(Parcel parcel) {
        int end = BundleCompat.validateObjectHeader(parcel);
        List<LatLng> points = null;
        float width = 0.0f;
        int color = 0;
        float zIndex = 0.0f;
        boolean visible = false;
        boolean geodesic = false;
        boolean clickable = false;
        Cap startCap = null;
        Cap endCap = null;
        int jointType = 0;
        List<PatternItem> pattern = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 2:
                    points = BundleCompat.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    width = BundleCompat.readFloat(parcel, header);
                    break;
                case 4:
                    color = BundleCompat.readInt(parcel, header);
                    break;
                case 5:
                    zIndex = BundleCompat.readFloat(parcel, header);
                    break;
                case 6:
                    visible = BundleCompat.readBoolean(parcel, header);
                    break;
                case 7:
                    geodesic = BundleCompat.readBoolean(parcel, header);
                    break;
                case 8:
                    clickable = BundleCompat.readBoolean(parcel, header);
                    break;
                case 9:
                    startCap = BundleCompat.createParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 10:
                    endCap = BundleCompat.createParcelable(parcel, header, Cap.CREATOR);
                    break;
                case 11:
                    jointType = BundleCompat.readInt(parcel, header);
                    break;
                case 12:
                    pattern = BundleCompat.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    BundleCompat.skipUnknownField(parcel, header);
                    break;
            }
        }
        BundleCompat.ensureAtEnd(parcel, end);
        return new PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern);
    }

    @Override
    public PolylineOptions[] newArray(int size) {
        return new PolylineOptions[size];
    }
}
