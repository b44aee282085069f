// Stand-in for the Google Mobile Ads SDK's source of a native ad's extras (obfuscated in the SDK).
package unnamed;

import android.os.Bundle;

public final class ExtrasSource {
    public final Bundle extras = new Bundle();

    public Bundle getExtras() {
        return extras;
    }
}
