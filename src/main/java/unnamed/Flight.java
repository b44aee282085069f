/*
 * Plain data holder. The setters write to fields whose names do not match them: setStatus writes
 * text, setScheduledDepartureTime writes gateDeparture, and setScheduledArrivalTime writes
 * scheduleDepartureTime. FlightAdapter reads the fields directly, so the setters and the fields
 * that adapter reads have to change together.
 */
package unnamed;

/**
 * One flight of a flight-list answer, or (with only aircraftThumbnailUrl set) one aircraft picture.
 */
public class Flight {
    public String callsign;
    /** status text */
    public String text;
    public String aircraftCode;
    public String modelText;
    public String registration;
    public String airline;
    public String flightDepartureFrom;
    public String flightDestinationTo;
    public String scheduleDepartureDate;
    /** scheduled departure time */
    public String gateDeparture;
    /** scheduled arrival time */
    public String scheduleDepartureTime;
    /** real departure time */
    public String takeOffTime;
    public String aircraftThumbnailUrl;

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public void setStatus(String status) {
        this.text = status;
    }

    public void setModelCode(String modelCode) {
        this.aircraftCode = modelCode;
    }

    public void setModelName(String modelName) {
        this.modelText = modelName;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setOriginCode(String originCode) {
        this.flightDepartureFrom = originCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.flightDestinationTo = destinationCode;
    }

    public void setScheduledDepartureDate(String date) {
        this.scheduleDepartureDate = date;
    }

    /**
     * FlightAdapter shows this field as the scheduled departure, and shows "N/A" while it is null.
     */
    public void setScheduledDepartureTime(String time) {
        this.gateDeparture = time;
    }

    /**
     * FlightAdapter shows this field as the "Scheduled arrival".
     */
    public void setScheduledArrivalTime(String time) {
        this.scheduleDepartureTime = time;
    }

    public void setRealDepartureTime(String time) {
        this.takeOffTime = time;
    }

    /**
     * For picture entries this is the only field set. FlightAdapter loads it with Glide for the
     * flight at the same index.
     */
    public void setImageUrl(String url) {
        this.aircraftThumbnailUrl = url;
    }

    public String getScheduledDepartureDate() {
        return scheduleDepartureDate;
    }
}
