// Stand-in for the Google Mobile Ads SDK's per-format request config parcel (obfuscated in the SDK).
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad format and the requesting package of an ad request.
 */
public final class AdRequestFactory extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestFactory> CREATOR = new Parcelable.Creator<AdRequestFactory>() {
        @Override
        public AdRequestFactory createFromParcel(Parcel parcel) {
            return new AdRequestFactory(AdFormat.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public AdRequestFactory[] newArray(int size) {
            return new AdRequestFactory[size];
        }
    };

    public final AdFormat format;
    public final String packageName;

    public AdRequestFactory(AdFormat format, String packageName) {
        this.format = format;
        this.packageName = packageName;
    }

    public static AdRequestFactory create(AdFormat format, Context context) {
        return new AdRequestFactory(format, context.getPackageName());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(format.name());
        parcel.writeString(packageName);
    }
}
