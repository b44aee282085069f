/*
 * Forwards each message's map to the bridge's messenger under the name sendMessageToNativeJs; the
 * obj argument plays no part.
 */
package unnamed;

import java.util.Map;

public final class NativeMessageListener implements MessageHandler {
    public final WebBridge bridge;

    public NativeMessageListener(WebBridge webBridge) {
        this.bridge = webBridge;
    }

    @Override
    public final void handleMessage(Object obj, Map map) {
        this.bridge.messenger.send("sendMessageToNativeJs", map);
    }
}
