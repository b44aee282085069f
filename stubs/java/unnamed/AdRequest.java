// Stand-in for the Google Mobile Ads SDK's AdRequest (renamed in the app's code).
package unnamed;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
