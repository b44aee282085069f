/*
 * Plain holder of one airport's code, position, names, country and icao, which have setters.
 */
package unnamed;

public class Airport {
    public String code;
    public String lat;
    public String lon;
    public String name;
    public String city;
    public String country;
    public String icao;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }
}
