// Stand-in for the Google Mobile Ads SDK's IVideoLifecycleCallbacks (obfuscated in the SDK).
package unnamed;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
}
