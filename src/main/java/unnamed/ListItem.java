/*
 * Holds one row of the route result list as plain mutable fields; the constructor sets every field
 * except dateTime, which it leaves null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One row of the route result list: viewType 1 heading, 2 airport, 3 live flight, 4 schedule entry.
 */
public class ListItem {
    public int viewType;
    public String title;
    /**
     * Carries the FlightInfo entries the row is built from; it is stored by reference as given,
     * not copied.
     */
    public ArrayList<FlightInfo> list;
    public String subtitle;
    public String logo;
    public String lat;
    public String lon;
    public String flightId;
    public String dateTime;

    public ListItem(int viewType, String title, ArrayList<FlightInfo> list, String subtitle, String logo, String lat, String lon, String flightId) {
        this.viewType = viewType;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.logo = logo;
        this.lat = lat;
        this.lon = lon;
        this.flightId = flightId;
    }
}
