// Stand-in for the Google Mobile Ads SDK's on-paid/ad event listener interface (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
}
