package unnamed;

import java.io.Serializable;

/**
 * One result of a route search: label is "airport", "live" or a schedule word; detail is a live
 * flight's logo key and type its flight id.
 */
public class FlightInfo implements Serializable {
    /**
     * Serializable, so a result can be put into an Intent or Bundle extra.
     */
    public String label;
    public String name;
    public String route;
    public String detail;
    public String lat;
    public String lon;
    public String type;
}
