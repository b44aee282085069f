// Stand-in for Google Play services' AbstractSafeParcelable (com.google.android.gms.common.internal.safeparcel).
package unnamed;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
