/*
 * Rebuilds a ResolveInfoParcel from a Parcel. The object header gives the end position, then a
 * loop reads one field header at a time and routes it by id 1 to 11 into a local. After the loop
 * the eleven locals go to the constructor in id order, so the writer may put fields in any order.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads back, field by field, what {@link ResolveInfoParcel#writeToParcel} writes.
 */
public final class ResultCreator implements Parcelable.Creator<ResolveInfoParcel> {
    @Override
    public ResolveInfoParcel createFromParcel(Parcel parcel) {
        // Reading is bounded by end rather than by the parcel's size, so anything written after
        // this object is left in place for the caller.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that never appears stays null, or false in the case of enabled; this loop
        // requires none of them.
        Bundle extras = null;
        ClientRequest request = null;
        ApplicationInfo applicationInfo = null;
        String packageName = null;
        List<String> permissions = null;
        PackageInfo packageInfo = null;
        String appId = null;
        boolean enabled = false;
        String label = null;
        AdRequestConfig config = null;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // header & 0xFFFF is the field id; for example, a header whose low half is 0x0005
            // lands in case 5 and fills permissions.
            switch (header & 0xFFFF) {
                case 1:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    request = SafeParcelReader.createParcelable(parcel, header, ClientRequest.CREATOR);
                    break;
                case 3:
                    applicationInfo = SafeParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    permissions = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    packageInfo = SafeParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 7:
                    appId = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    config = SafeParcelReader.createParcelable(parcel, header, AdRequestConfig.CREATOR);
                    break;
                case 11:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids outside 1 to 11 are stepped over with skipUnknownField, so a parcel carrying
                // more fields than these still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveInfoParcel(extras, request, applicationInfo, packageName, permissions, packageInfo, appId, enabled, label, config, token);
    }

    @Override
    public ResolveInfoParcel[] newArray(int size) {
        // Only allocates the array; every slot starts null.
        return new ResolveInfoParcel[size];
    }
}
