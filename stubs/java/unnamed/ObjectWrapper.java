// Stand-in for Google Play services' com.google.android.gms.dynamic.ObjectWrapper.
package unnamed;

import android.content.Context;

public final class ObjectWrapper {
    public final Context context;

    public ObjectWrapper(Context context) {
        this.context = context;
    }
}
