// Stand-in for the Google Analytics for Firebase (measurement) SDK's logger (obfuscated in the SDK).
package unnamed;

import android.util.Log;

public final class ServiceLogger {
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel debugLog = debug;
    public final LogChannel warn = new LogChannel(Log.WARN);
}
