/*
 * Carries a package's application info, package info, permissions and extras, along with related
 * request data, across a Parcel in safe-parcel form. writeToParcel opens an object header and
 * writes each field under a fixed number from 1 to 11. It then closes the header, so a reader can
 * find where the object ends. CREATOR supplies the reading side.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An {@link AbstractSafeParcelable} whose fields are written by number in {@link #writeToParcel}.
 */
public final class ResolveInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveInfoParcel> CREATOR = new ResultCreator();
    public final Bundle extras;
    public final ClientRequest request;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List<String> permissions;
    public final PackageInfo packageInfo;
    public final String appId;
    public final boolean enabled;
    public final String label;
    /**
     * Unlike the other fields, config and token are not final. Changing them after construction
     * changes what the next write sends.
     */
    public AdRequestConfig config;
    public String token;

    /**
     * Parameters follow the same order as field numbers 1 to 11 in writeToParcel, except that
     * applicationInfo is assigned after packageName.
     */
    public ResolveInfoParcel(Bundle bundle, ClientRequest request, ApplicationInfo applicationInfo, String packageName, List<String> permissions, PackageInfo packageInfo, String appId, boolean enabled, String label, AdRequestConfig config, String token) {
        this.extras = bundle;
        this.request = request;
        this.packageName = packageName;
        this.applicationInfo = applicationInfo;
        this.permissions = permissions;
        this.packageInfo = packageInfo;
        this.appId = appId;
        this.enabled = enabled;
        this.label = label;
        this.config = config;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is handed to finishObjectHeader after the last field, closing
        // the object this call opened.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        // Field numbers identify fields on the wire. Changing or reusing one breaks readers that
        // expect the old number.
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.applicationInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 4, this.packageName, false);
        SafeParcelWriter.writeStringList(parcel, 5, this.permissions, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.packageInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 7, this.appId, false);
        SafeParcelWriter.writeBoolean(parcel, 8, this.enabled);
        SafeParcelWriter.writeString(parcel, 9, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.config, flags, false);
        SafeParcelWriter.writeString(parcel, 11, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
