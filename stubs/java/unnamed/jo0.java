// Stand-in for the Google Mobile Ads SDK's class jo0 (obfuscated; the crash reporter).
package unnamed;

import android.content.Context;
import android.util.Log;

public final class jo0 {
    public final Context context;
    public final String version;

    public jo0(Context context, String version) {
        this.context = context;
        this.version = version;
    }

    public static jo0 a(Context context, String version) {
        return new jo0(context, version);
    }

    /**
     * Reports the throwable: here to the log, there is no crash server.
     */
    public void a(Throwable throwable, String message) {
        Log.e("Ads", "Exception reported (" + version + "): " + message, throwable);
    }
}
