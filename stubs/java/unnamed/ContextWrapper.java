// Stand-in for Google Play services' com.google.android.gms.dynamic.ObjectWrapper (renamed in the app's code).
package unnamed;

import android.content.Context;

public final class ContextWrapper {
    public final Context context;

    public ContextWrapper(Context context) {
        this.context = context;
    }
}
