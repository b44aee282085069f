// Stands in for the app's flight-data hosts (api., data-live. and www.cysatix24.com): answers their paths from flights.json.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that answers the flight-data requests of the app. The network
 * client keeps each request's path and query and replaces the host (setting flightstatus.server),
 * so the routes are the paths of the real hosts. Every answer is built from the request and the
 * data file: airlines (by ICAO), airports (by IATA) and flights whose times are offsets in seconds
 * from the moment of the request (null where unknown) and whose trail runs newest point first.
 */
public class FlightDataServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject airlines;
    private final JSONObject airports;
    private final JSONArray flights;

    private FlightDataServer(HttpServer server, JSONObject data) throws JSONException {
        this.server = server;
        this.airlines = data.getJSONObject("airlines");
        this.airports = data.getJSONObject("airports");
        this.flights = data.getJSONArray("flights");
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "flight-data-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 and the given port (0 = any free port). */
    public static FlightDataServer start(int port) throws IOException {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            FlightDataServer flightDataServer = new FlightDataServer(httpServer, new JSONObject(readData()));
            httpServer.start();
            return flightDataServer;
        } catch (JSONException e) {
            throw new IOException("flights.json: " + e.getMessage(), e);
        }
    }

    /** The data file: /flights.json on the classpath, else stubs/server/flights.json below the working directory. */
    private static String readData() throws IOException {
        InputStream in = FlightDataServer.class.getResourceAsStream("/flights.json");
        if (in == null) {
            in = new FileInputStream("stubs/server/flights.json");
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        FlightDataServer flightDataServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Flight-data server at " + flightDataServer.url()
                + " (run the app with -Dflightstatus.server=" + flightDataServer.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            long now = System.currentTimeMillis() / 1000;
            if (!"GET".equals(exchange.getRequestMethod())) {
                code = 405;
                body = error("only GET is answered");
            } else if (path.equals("/common/v1/flight/list.json")) {
                body = flightList(query, now);
            } else if (path.equals("/clickhandler")) {
                JSONObject flight = findFlight(query.get("flight"));
                if (flight == null) {
                    code = 404;
                    body = error("no flight with id " + query.get("flight"));
                } else {
                    body = flight(flight, now, true, !"true".equals(query.get("notrail")));
                }
            } else if (path.equals("/zones/fcgi/feed.js")) {
                body = feed(query.get("airline"), now);
            } else if (path.equals("/mobile/airlines")) {
                body = airlineRows(now);
            } else if (path.equals("/v1/search/route")) {
                body = routeSearch(query.get("query"));
            } else {
                code = 404;
                body = error("no such address: " + path);
            }
        } catch (JSONException | RuntimeException e) {
            code = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // GET /common/v1/flight/list.json?query=NUMBER[&limit=N]: the flights with that number.
    private JSONObject flightList(Map<String, String> query, long now) throws JSONException {
        String number = query.getOrDefault("query", "").replaceAll("\\s", "");
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
        JSONObject request = new JSONObject();
        for (Map.Entry<String, String> param : new TreeMap<>(query).entrySet()) {
            request.put(param.getKey(), param.getValue());
        }
        JSONArray data = new JSONArray();
        JSONArray aircraftImages = new JSONArray();
        Set<String> registrations = new LinkedHashSet<>();
        int total = 0;
        for (int i = 0; i < flights.length(); i++) {
            JSONObject f = flights.getJSONObject(i);
            if (!f.getString("number").equalsIgnoreCase(number)) {
                continue;
            }
            total++;
            if (data.length() >= limit) {
                continue;
            }
            data.put(flight(f, now, false, false));
            // one entry per aircraft that has a picture, as the real list gives them
            if (!f.isNull("image") && !f.isNull("registration") && registrations.add(f.getString("registration"))) {
                aircraftImages.put(new JSONObject().put("registration", f.getString("registration")).put("images", images(f)));
            }
        }
        JSONObject item = new JSONObject().put("current", data.length()).put("total", total).put("limit", limit);
        JSONObject response = new JSONObject().put("item", item).put("timestamp", now)
                .put("data", data).put("aircraftImages", aircraftImages);
        return new JSONObject().put("result", new JSONObject().put("request", request).put("response", response));
    }

    // One flight in the shape of the list's data entries; with details (clickhandler) the aircraft
    // gets its images and the flight its trail (left empty when the caller asks notrail=true).
    private JSONObject flight(JSONObject f, long now, boolean details, boolean withTrail) throws JSONException {
        JSONArray real = f.getJSONArray("real");
        JSONArray estimated = f.getJSONArray("estimated");
        boolean live = isLive(f);
        JSONObject identification = new JSONObject().put("id", f.getString("id"))
                .put("number", new JSONObject().put("default", f.getString("number")).put("alternative", JSONObject.NULL))
                .put("callsign", f.get("callsign"));
        JSONObject destination = airports.getJSONObject(f.getString("to"));
        String text;
        if (!real.isNull(1)) {
            text = "Landed " + clock(now + real.getLong(1), destination);
        } else if (live) {
            text = "Estimated- " + clock(now + (estimated.isNull(1) ? f.getJSONArray("scheduled").getLong(1) : estimated.getLong(1)), destination);
        } else {
            text = "Scheduled";
        }
        JSONObject status = new JSONObject().put("live", live).put("text", text)
                .put("icon", live || !real.isNull(1) ? "green" : "yellow");
        JSONObject aircraft = new JSONObject()
                .put("model", new JSONObject().put("code", f.get("model")).put("text", f.get("modelText")))
                .put("registration", f.get("registration"));
        JSONObject airline = airlines.getJSONObject(f.getString("airline"));
        JSONObject time = new JSONObject()
                .put("scheduled", times(f.getJSONArray("scheduled"), now))
                .put("real", times(real, now))
                .put("estimated", times(estimated, now));
        JSONObject result = new JSONObject().put("identification", identification).put("status", status)
                .put("aircraft", aircraft)
                .put("airline", new JSONObject().put("name", airline.getString("name"))
                        .put("code", new JSONObject().put("iata", airline.getString("iata")).put("icao", f.getString("airline"))))
                .put("airport", new JSONObject().put("origin", airport(f.getString("from"), now))
                        .put("destination", airport(f.getString("to"), now)).put("real", JSONObject.NULL))
                .put("time", time);
        if (details) {
            aircraft.put("images", images(f));
            JSONArray trail = new JSONArray();
            JSONArray points = f.getJSONArray("trail");
            for (int i = 0; withTrail && i < points.length(); i++) {
                JSONArray p = points.getJSONArray(i);
                trail.put(new JSONObject().put("lat", p.getDouble(0)).put("lng", p.getDouble(1)).put("alt", p.getInt(2))
                        .put("spd", p.getInt(3)).put("ts", now + p.getLong(5)).put("hd", p.getInt(4)));
            }
            result.put("trail", trail);
        }
        return result;
    }

    // {"departure","arrival"} as epoch seconds from [departure offset, arrival offset], or null
    private static JSONObject times(JSONArray offsets, long now) throws JSONException {
        return new JSONObject()
                .put("departure", offsets.isNull(0) ? JSONObject.NULL : (Object) (now + offsets.getLong(0)))
                .put("arrival", offsets.isNull(1) ? JSONObject.NULL : (Object) (now + offsets.getLong(1)));
    }

    private static String clock(long epochSeconds, JSONObject airport) throws JSONException {
        return DateTimeFormatter.ofPattern("HH:mm")
                .format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.of(airport.getString("timezone"))));
    }

    private static JSONObject images(JSONObject f) throws JSONException {
        JSONArray list = new JSONArray();
        if (!f.isNull("image")) {
            list.put(new JSONObject().put("src", f.getString("image")).put("source", "JetPhotos.com"));
        }
        return new JSONObject().put("thumbnails", list).put("medium", list).put("large", list);
    }

    private JSONObject airport(String iata, long now) throws JSONException {
        JSONObject a = airports.getJSONObject(iata);
        ZoneId zone = ZoneId.of(a.getString("timezone"));
        Instant instant = Instant.ofEpochSecond(now);
        JSONObject timezone = new JSONObject().put("name", zone.getId())
                .put("offset", zone.getRules().getOffset(instant).getTotalSeconds())
                .put("abbr", DateTimeFormatter.ofPattern("zzz").format(instant.atZone(zone)))
                .put("isDst", zone.getRules().isDaylightSavings(instant));
        JSONObject position = new JSONObject().put("latitude", a.getDouble("lat")).put("longitude", a.getDouble("lon"))
                .put("country", new JSONObject().put("name", a.getString("country")).put("code", a.getString("countryCode")))
                .put("region", new JSONObject().put("city", a.getString("city")));
        return new JSONObject().put("name", a.getString("name"))
                .put("code", new JSONObject().put("iata", iata).put("icao", a.getString("icao")))
                .put("position", position).put("timezone", timezone).put("visible", true);
    }

    private JSONObject findFlight(String id) throws JSONException {
        for (int i = 0; id != null && i < flights.length(); i++) {
            if (flights.getJSONObject(i).getString("id").equals(id)) {
                return flights.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean isLive(JSONObject f) throws JSONException {
        JSONArray real = f.getJSONArray("real");
        return !real.isNull(0) && real.isNull(1);
    }

    // GET /zones/fcgi/feed.js?airline=ICAO: the flights in the air (all of them without the
    // parameter), each [id, lat, lng, heading, altitude, speed, model, registration, timestamp,
    // origin, destination, number, callsign] at its newest trail point.
    private JSONObject feed(String icao, long now) throws JSONException {
        JSONArray aircraft = new JSONArray();
        for (int i = 0; i < flights.length(); i++) {
            JSONObject f = flights.getJSONObject(i);
            if (!isLive(f) || (icao != null && !f.getString("airline").equalsIgnoreCase(icao))) {
                continue;
            }
            JSONArray p = f.getJSONArray("trail").getJSONArray(0);
            aircraft.put(new JSONArray().put(f.getString("id")).put(p.getDouble(0)).put(p.getDouble(1))
                    .put(p.getInt(4)).put(p.getInt(2)).put(p.getInt(3)).put(f.get("model")).put(f.get("registration"))
                    .put(now + p.getLong(5)).put(f.getString("from")).put(f.getString("to"))
                    .put(f.getString("number")).put(f.get("callsign")));
        }
        return new JSONObject().put("full_count", aircraft.length()).put("version", 4).put("aircraft", aircraft);
    }

    // GET /mobile/airlines: every airline of the file, by name
    private JSONObject airlineRows(long now) throws JSONException {
        TreeMap<String, JSONObject> rows = new TreeMap<>();
        for (java.util.Iterator<String> it = airlines.keys(); it.hasNext(); ) {
            String icao = it.next();
            JSONObject a = airlines.getJSONObject(icao);
            rows.put(a.getString("name"), new JSONObject().put("Name", a.getString("name"))
                    .put("Code", a.getString("iata")).put("ICAO", icao));
        }
        return new JSONObject().put("version", now).put("rows", new JSONArray(rows.values()));
    }

    // GET /v1/search/route?query=DEP-ARR: both airports, the live flights of that route, then each
    // flight number of the route that is not in the air (landed or yet to leave) once.
    private JSONObject routeSearch(String route) throws JSONException {
        JSONArray results = new JSONArray();
        String[] codes = route == null ? new String[0] : route.trim().toUpperCase().split("\\s*-\\s*");
        if (codes.length != 2 || !airports.has(codes[0]) || !airports.has(codes[1])) {
            return new JSONObject().put("results", results);
        }
        for (String code : codes) {
            JSONObject a = airports.getJSONObject(code);
            results.put(new JSONObject().put("type", "airport").put("id", code).put("name", a.getString("name"))
                    .put("lat", a.getString("lat")).put("lon", a.getString("lon")));
        }
        String routeText = airports.getJSONObject(codes[0]).getString("city") + " (" + codes[0] + ") - "
                + airports.getJSONObject(codes[1]).getString("city") + " (" + codes[1] + ")";
        List<String> scheduled = new ArrayList<>();
        for (int i = 0; i < flights.length(); i++) {
            JSONObject f = flights.getJSONObject(i);
            if (!f.getString("from").equals(codes[0]) || !f.getString("to").equals(codes[1])) {
                continue;
            }
            if (isLive(f)) {
                JSONObject airline = airlines.getJSONObject(f.getString("airline"));
                results.put(new JSONObject().put("type", "live").put("id", f.getString("id"))
                        .put("name", f.getString("number") + "/" + f.optString("callsign") + "/" + f.optString("model"))
                        .put("route", routeText)
                        .put("logo", "s3:" + airline.getString("iata") + "_" + f.getString("airline") + ".png"));
            } else if (!scheduled.contains(f.getString("number"))) {
                scheduled.add(f.getString("number"));
            }
        }
        for (String number : scheduled) {
            results.put(new JSONObject().put("type", "schedule").put("name", number).put("route", routeText));
        }
        return new JSONObject().put("results", results);
    }
}
