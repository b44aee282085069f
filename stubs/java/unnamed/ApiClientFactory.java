// Stand-in for the Ion HTTP client's entry point Ion.with(Context) (renamed in the app's code).
package unnamed;

import android.content.Context;

public final class ApiClientFactory {

    private ApiClientFactory() {
    }

    public static RequestBuilder create(Context context) {
        return new RequestBuilder();
    }
}
