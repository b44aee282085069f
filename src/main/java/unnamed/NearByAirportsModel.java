package unnamed;

/**
 * One point of a flight's trail.
 */
public class NearByAirportsModel {
    /**
     * Both values are kept as text, so any parsing happens where they are used.
     */
    public String lat;
    public String lon;
}
