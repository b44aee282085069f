// Stand-in for the Google Mobile Ads SDK's VideoLifecycleCallbacks stub (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;

public final class VideoLifecycleCallbacksStub {
    /**
     * The listener behind a binder of this process (there are no remote ad processes here).
     */
    public static VideoLifecycleCallbacks asInterface(IBinder binder) {
        // A remote binder gives null here, where the SDK returns a proxy.
        return binder == null ? null : (VideoLifecycleCallbacks) binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
