// Stand-in for an SDK's bound remote service holder (obfuscated in the SDK).
package unnamed;

import android.util.Log;

public class RemoteService {
    public Object serviceInterface;

    public void onDisconnected() {
        Log.d("RemoteService", "Disconnected from remote service");
    }
}
