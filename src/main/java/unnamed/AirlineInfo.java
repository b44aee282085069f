/*
 * Plain holder of an airline's name, code and icao fields.
 */
package unnamed;

public class AirlineInfo {
    public String name;
    public String code;
    public String icao;

    public String getCode() {
        return code;
    }
}
