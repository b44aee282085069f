// Stand-in for the Google Mobile Ads SDK's ad settings interface (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface AdSettings extends IInterface {
}
