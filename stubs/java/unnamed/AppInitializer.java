// Stand-in for the SDK start-up entry point the app calls from its Application (renamed in the app's code).
package unnamed;

import android.content.Context;
import android.util.Log;

public class AppInitializer {

    public static void initialize(Context context) {
        Log.i("AppInitializer", "initialized for " + context.getPackageName());
    }
}
