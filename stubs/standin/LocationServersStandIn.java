// Stand-in for the three servers the address lookup asks, which can't be had here: Google's Places
// details, the backend's zip codes by coordinates and OpenStreetMap's reverse geocoding. One local
// HTTP server answers all three from the request and the places and postcodes in
// stubs/location-data.tsv.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class LocationServersStandIn {

    private static final String[] PLACE_TYPES = {"route", "street_number", "postal_code", "postal_town", "locality"};
    private static final double NEAR = 0.001;

    private final Map<String, String[]> places = new HashMap<>();
    private final List<String[]> postcodes = new ArrayList<>();
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1, with the data of stubs/location-data.tsv. */
    public LocationServersStandIn() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/location-data.tsv"))) {
            String[] cells = line.split("\t");
            if (cells[0].equals("place")) {
                places.put(cells[1], cells);
            } else if (cells[0].equals("postcode")) {
                postcodes.add(cells);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/details/json", this::placeDetails);
        serve("/zipcodes", query -> zips("backend", query.get("latitude"), query.get("longitude")));
        serve("/reverse", this::reverse);
        server.start();
    }

    /** The base URL of all three services. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(String path, Function<Map<String, String>, Object> answer) {
        // Query parameters that are not read, such as an API key, are ignored here; Google's
        // service denies requests without a valid key.
        server.createContext(path, exchange -> {
            byte[] body = new Gson().toJson(answer.apply(query(exchange))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** Google's place details: the place's parts as address components, and its location. */
    private Object placeDetails(Map<String, String> query) {
        String[] place = places.get(query.get("placeid"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (place == null) {
            reply.put("status", "NOT_FOUND");
            return reply;
        }
        List<Map<String, Object>> components = new ArrayList<>();
        for (int i = 0; i < PLACE_TYPES.length; i++) {
            if (!place[i + 2].equals("-")) {
                Map<String, Object> component = new LinkedHashMap<>();
                component.put("long_name", place[i + 2]);
                component.put("short_name", place[i + 2]);
                component.put("types", Arrays.asList(PLACE_TYPES[i]));
                components.add(component);
            }
        }
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", Double.parseDouble(place[7]));
        location.put("lng", Double.parseDouble(place[8]));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("address_components", components);
        result.put("geometry", Map.of("location", location));
        reply.put("result", result);
        reply.put("status", "OK");
        return reply;
    }

    /** The zips that the service knows near the coordinates, as the backend sends them. */
    private List<Map<String, String>> zips(String service, String latitude, String longitude) {
        List<Map<String, String>> zips = new ArrayList<>();
        for (String[] postcode : postcodes) {
            if (postcode[1].equals(service)
                    && Math.abs(Double.parseDouble(postcode[2]) - Double.parseDouble(latitude)) < NEAR
                    && Math.abs(Double.parseDouble(postcode[3]) - Double.parseDouble(longitude)) < NEAR) {
                zips.add(Map.of("zipcode", postcode[4]));
            }
        }
        return zips;
    }

    /** OpenStreetMap's reverse geocoding: the address with its postcode, or an error. */
    private Object reverse(Map<String, String> query) {
        List<Map<String, String>> zips = zips("osm", query.get("lat"), query.get("lon"));
        if (zips.isEmpty()) {
            return Map.of("error", "Unable to geocode");
        }
        return Map.of("address", Map.of("postcode", zips.get(0).get("zipcode")));
    }
}
