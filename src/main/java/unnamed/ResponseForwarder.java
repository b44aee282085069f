/*
 * Adapts the ResponseCallback interface to a ResponseHandler by passing every response argument
 * through unchanged to handleResponse.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseForwarder implements ResponseCallback {
    public final ResponseHandler forwarder;

    public ResponseForwarder(ResponseHandler responseHandler) {
        this.forwarder = responseHandler;
    }

    @Override
    public final void onResponse(String id, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.forwarder.handleResponse(id, status, error, body, headers);
    }
}
