// Stand-in for the Google Mobile Ads SDK's IUnifiedNativeAd interface (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface UnifiedNativeAdInterface extends IInterface {
}
