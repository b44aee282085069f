// Stand-in for the Google Mobile Ads SDK's receiver of loaded-ad data (obfuscated in the SDK).
package unnamed;

public interface AdConsumer {
    void deliver(AdData data, Object info);
}
