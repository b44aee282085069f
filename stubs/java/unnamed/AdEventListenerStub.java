// Stand-in for the Google Mobile Ads SDK's AdEventListener stub (obfuscated in the SDK).
package unnamed;

import android.os.IBinder;

public final class AdEventListenerStub {
    /**
     * The listener behind a binder of this process (there are no remote ad processes here).
     */
    public static AdEventListener asInterface(IBinder binder) {
        // A remote binder gives null here; an SDK stub would wrap it in a proxy.
        return binder == null ? null : (AdEventListener) binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }
}
