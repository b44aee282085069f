// Stand-in for an SDK's network response callback interface (obfuscated in the SDK).
package unnamed;

import java.util.List;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(String id, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
