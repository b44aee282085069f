// Stand-in for the Google Mobile Ads SDK's native ad attribution info (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface IAttributionInfo extends IInterface {
}
