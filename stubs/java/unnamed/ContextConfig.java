// Stand-in for the Google Mobile Ads SDK's context and settings pair (obfuscated in the SDK).
package unnamed;

import android.content.Context;

public final class ContextConfig {
    public final Context context;
    public final ClientSettings settings;

    public ContextConfig(Context context, ClientSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
