/*
 * Plain mutable holder for URL pieces, a priority, and departure and arrival strings. Only the
 * no-argument constructor sets priority explicitly; the others leave it at the int default of 0.
 */
package unnamed;

public class UrlParts {
    public String host;
    public String path;
    public String query;
    public String scheme;
    public int priority;
    public String departure, arrival;
    public UrlParts() {
        this.priority = 0;
    }

    public UrlParts(String host) {
        this.host = host;
    }

    public UrlParts(String host, String path, String scheme, String query) {
        this.host = host;
        this.path = path;
        this.scheme = scheme;
        this.query = query;
    }
}
