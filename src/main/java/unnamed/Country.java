/*
 * Plain holder of a country's name and code.
 */
package unnamed;

public class Country {
    public String name;
    public String code;
}
