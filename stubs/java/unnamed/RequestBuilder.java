// Stand-in for the Ion HTTP client's request builder (renamed in the app's code): a real GET over HttpURLConnection.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestBuilder {

    /**
     * When set (for example http://127.0.0.1:8089), every request goes to this server instead,
     * with the URL's path and query kept.
     */
    public static final String SERVER_PROPERTY = "flightstatus.server";

    private String url;

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    /**
     * The response is read as text (the only form the app asks for).
     */
    public RequestBuilder asString() {
        return this;
    }

    /**
     * Runs the GET on a background thread and hands the body, or the failure (a non-2xx status
     * is one), to the callback on the main thread.
     */
    public void setCallback(final Callback<? super String> callback) {
        final String requestUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception failure = null;
                try {
                    body = get(requestUrl);
                } catch (Exception e) {
                    failure = e;
                }
                final String result = body;
                final Exception exception = failure;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(exception, result);
                    }
                });
            }
        }, "RequestBuilder").start();
    }

    private static String target(String url) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        URL original = new URL(url);
        String path = original.getPath().isEmpty() ? "/" : original.getPath();
        String query = original.getQuery();
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + path + (query != null ? "?" + query : "");
    }

    private static String get(String url) throws IOException {
        if (url == null) {
            throw new IOException("no URL loaded");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target(url).replace(" ", "%20")).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
