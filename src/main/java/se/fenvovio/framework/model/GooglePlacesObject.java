package se.fenvovio.framework.model;

import java.util.List;

/**
 * The reply of Google's Places details service, with the parts the address lookup reads.
 */
public class GooglePlacesObject {

    public Result result;

    public static class Result {
        public List<AddressComponent> address_components;
        public Geometry geometry;
    }

    public static class AddressComponent {
        public String long_name;
        public List<String> types;
    }

    public static class Geometry {
        public Location location;
    }

    public static class Location {
        public double lat;
        public double lng;
    }

    /** The long name of the first address component of the given type, or null. */
    public String valueForType(String type) {
        for (AddressComponent component : result.address_components) {
            if (component.types.contains(type)) {
                return component.long_name;
            }
        }
        return null;
    }
}
