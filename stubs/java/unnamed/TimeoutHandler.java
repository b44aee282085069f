// Stand-in for an SDK's session timeout handler (obfuscated in the SDK).
package unnamed;

public interface TimeoutHandler {
    void onTimeout(long timestamp);
}
