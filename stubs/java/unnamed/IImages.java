// Stand-in for the Google Mobile Ads SDK's native ad image (INativeAdImage) (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface IImages extends IInterface {
}
