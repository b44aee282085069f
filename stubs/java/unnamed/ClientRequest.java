// Stand-in for the Google Mobile Ads SDK's client version parcel (obfuscated in the SDK).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientRequest> CREATOR = new Parcelable.Creator<ClientRequest>() {
        @Override
        public ClientRequest createFromParcel(Parcel parcel) {
            return new ClientRequest(parcel.readString());
        }

        @Override
        public ClientRequest[] newArray(int size) {
            return new ClientRequest[size];
        }
    };

    public final String version;

    public ClientRequest(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(version);
    }
}
