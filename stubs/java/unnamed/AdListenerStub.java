// Stand-in for the Google Mobile Ads SDK's IAdListener stub (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;

public final class AdListenerStub {
    /**
     * The listener behind a binder of this process (there are no remote ad processes here).
     */
    public static IAdListener asInterface(IBinder binder) {
        return binder == null ? null : (IAdListener) binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
    }
}
