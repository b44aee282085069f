// Stand-in for the Google Mobile Ads SDK's JavaScript message sender interface (obfuscated in the SDK).
package unnamed;

import java.util.Map;

public interface JsMessenger {
    void send(String event, Map params);
}
