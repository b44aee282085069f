// Stand-in for the Google Mobile Ads SDK's per-format request config parcel (obfuscated in the SDK).
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad format and the requesting package of an ad request.
 */
public final class AdRequestConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestConfig> CREATOR = new Parcelable.Creator<AdRequestConfig>() {
        @Override
        public AdRequestConfig createFromParcel(Parcel parcel) {
            return new AdRequestConfig(AdFormat.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public AdRequestConfig[] newArray(int size) {
            return new AdRequestConfig[size];
        }
    };

    public final AdFormat format;
    public final String packageName;

    public AdRequestConfig(AdFormat format, String packageName) {
        this.format = format;
        this.packageName = packageName;
    }

    public static AdRequestConfig create(AdFormat format, Context context) {
        return new AdRequestConfig(format, context.getPackageName());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(format.name());
        parcel.writeString(packageName);
    }
}
