// Stand-in for the Google Mobile Ads SDK's AdRequest (renamed in the app's code).
package unnamed;

import android.os.Bundle;

public class AdRequest {

    /**
     * What the request carries to the ad loader (the request's extras; the app adds none).
     */
    public final Bundle requestData = new Bundle();

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
