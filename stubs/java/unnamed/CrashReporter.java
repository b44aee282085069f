// Stand-in for the Google Mobile Ads SDK's crash reporter (obfuscated in the SDK).
package unnamed;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    public final Context context;
    public final String version;

    public CrashReporter(Context context, String version) {
        this.context = context;
        this.version = version;
    }

    public static CrashReporter create(Context context, String version) {
        return new CrashReporter(context, version);
    }

    /**
     * Reports the throwable: here to the log, there is no crash server.
     */
    public void report(Throwable throwable, String message) {
        Log.e("Ads", "Exception reported (" + version + "): " + message, throwable);
    }
}
