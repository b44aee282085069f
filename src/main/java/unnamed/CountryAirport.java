/*
 * Plain holder of one airport in a country list, with its position kept as strings.
 */
package unnamed;

public class CountryAirport {
    public String city;
    public String name;
    public String code;
    public String icao;
    public String lat;
    public String lon;
}
