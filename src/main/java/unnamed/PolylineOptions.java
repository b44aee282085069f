/*
 * Mutable polyline drawing options that serialize as a safe parcel. The no-arg constructor starts
 * with an empty point list and the field defaults below. The full constructor sets every field
 * from its arguments, except that null caps keep their ButtCap defaults. writeToParcel stores each
 * field under a fixed numeric id from 2 to 12, which the reading side must match.
 */
package unnamed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
    public final List<LatLng> points;
    public float width = 10.0f;
    public int color = Color.BLACK;
    public float zIndex = 0.0f;
    public boolean visible = true;
    public boolean geodesic = false;
    public boolean clickable = false;
    public Cap startCap = new ButtCap();
    public Cap endCap = new ButtCap();
    public int jointType = 0;
    public List<PatternItem> pattern = null;

    public PolylineOptions() {
        this.points = new ArrayList<>();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header reserves room for the object's size, which finishObjectHeader fills in, so
        // every field write must sit between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 2, this.points, false);
        SafeParcelWriter.writeFloat(parcel, 3, this.width);
        SafeParcelWriter.writeInt(parcel, 4, this.color);
        SafeParcelWriter.writeFloat(parcel, 5, this.zIndex);
        SafeParcelWriter.writeBoolean(parcel, 6, this.visible);
        SafeParcelWriter.writeBoolean(parcel, 7, this.geodesic);
        SafeParcelWriter.writeBoolean(parcel, 8, this.clickable);
        SafeParcelWriter.writeParcelable(parcel, 9, this.startCap, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.endCap, flags, false);
        SafeParcelWriter.writeInt(parcel, 11, this.jointType);
        // pattern defaults to null; the trailing false leaves a null list out of the parcel
        // instead of writing it.
        SafeParcelWriter.writeTypedList(parcel, 12, this.pattern, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public PolylineOptions(List points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable, Cap startCap, Cap endCap, int jointType, List<PatternItem> pattern) {
        // The caller's list is stored as passed, so the caller's later changes to it show up here.
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        if (startCap != null) {
            this.startCap = startCap;
        }
        if (endCap != null) {
            this.endCap = endCap;
        }
        this.jointType = jointType;
        this.pattern = pattern;
    }
}
