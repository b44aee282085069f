// Stand-in for the Google Mobile Ads SDK's pending consumer values (obfuscated in the SDK).
package unnamed;

public final class ConsumerState {
    public final Object data;
    public final Object info;

    public ConsumerState(Object data, Object info) {
        this.data = data;
        this.info = info;
    }
}
