/*
 * Callback interface whose two methods each receive a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface  DrawableCallback {

     void onDrawableLoaded(Drawable drawable);

     void onDrawableFailed(Drawable drawable);
}
