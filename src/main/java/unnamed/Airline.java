/*
 * Plain data holder filled field by field. Its getters give other names to the fields: getName
 * returns flightNumber, getEquipment returns modelName and getEquipmentCode returns modelCode. Any
 * code that reads these getters depends on that mapping.
 */
package unnamed;

import org.json.JSONArray;

/**
 * One aircraft of an airline: row is its feed entry, the rest comes from its details answer.
 */
public class Airline {
    public JSONArray row;
    public String flightId;
    public String flightNumber;
    public String callsign;
    public String status;
    public String modelCode;
    public String modelName;
    public String registration;
    public String imageUrl;
    public String airlineName;
    public String originIata;
    public String originCity;
    public String destinationIata;
    public String destinationCity;
    public String scheduledDeparture;
    public String scheduledArrival;
    public String realDeparture;

    public String getName() {
        return flightNumber;
    }

    public String getEquipment() {
        return modelName;
    }

    public String getEquipmentCode() {
        return modelCode;
    }

    public String getScheduledArrival() {
        return scheduledArrival;
    }
}
