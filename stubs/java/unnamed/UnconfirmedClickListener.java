// Stand-in for the Google Mobile Ads SDK's IUnconfirmedClickListener (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface UnconfirmedClickListener extends IInterface {
}
