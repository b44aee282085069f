package unnamed;

import android.net.Uri;

import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.Headers;
import com.koushikdutta.ion.loader.AsyncHttpRequestFactory;

/**
 * The flightstatus.server setting: when the system property is set (for example
 * http://127.0.0.1:8089), every request of the HTTP client goes to that server instead, with the
 * URL's path and query kept. It is read at each request.
 */
public class ServerSetting implements AsyncHttpRequestFactory {
    public static final String SERVER_PROPERTY = "flightstatus.server";

    @Override
    public AsyncHttpRequest createAsyncHttpRequest(Uri uri, String method, Headers headers) {
        // The property is read on every request, so setting or clearing it takes effect from the
        // next request. An empty value counts as unset.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            // The query is kept encoded as it is, and the fragment is dropped.
            String query = uri.getEncodedQuery();
            uri = Uri.parse(server.replaceAll("/+$", "") + uri.getEncodedPath() + (query != null ? "?" + query : ""));
        }
        return new AsyncHttpRequest(uri, method, headers);
    }
}
