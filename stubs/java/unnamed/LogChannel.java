// Stand-in for the Google Analytics for Firebase (measurement) SDK's log level channel (obfuscated in the SDK).
package unnamed;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }
}
