// Stand-in for the Google Mobile Ads SDK's ad loader factory (obfuscated in the SDK).
package unnamed;

import android.content.Context;

public interface AdLoaderFactory {
    Object create(Context context, String adUnitId, AdSize adSize);
}
