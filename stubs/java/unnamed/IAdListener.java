// Stand-in for the Google Mobile Ads SDK's IAdListener (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface IAdListener extends IInterface {
}
