// Stand-in for the Google Mobile Ads SDK's GMSG handler interface (obfuscated in the SDK).
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void handleMessage(Object source, Map params);
}
