// Stand-in for an SDK's network response handler (obfuscated in the SDK).
package unnamed;

import java.util.List;
import java.util.Map;

public interface ResponseHandler {
    void handleResponse(String id, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
