// Stand-in for the Google Mobile Ads SDK's web view bridge (obfuscated in the SDK).
package unnamed;

public final class WebBridge {
    public final JsMessenger messenger;

    public WebBridge(JsMessenger messenger) {
        this.messenger = messenger;
    }
}
