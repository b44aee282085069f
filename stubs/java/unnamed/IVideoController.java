// Stand-in for the Google Mobile Ads SDK's IVideoController (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface IVideoController extends IInterface {
}
