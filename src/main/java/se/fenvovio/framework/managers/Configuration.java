package se.fenvovio.framework.managers;

/**
 * Settings a host app sets before it uses the library.
 */
public class Configuration {

    /** Makes delivery the default, and is sent in the checkout request. */
    public static boolean hungrig = false;

    /** The ISO 4217 code of the currency prices are in. */
    public static String currencyCode = "SEK";

    /** The backend's base URL, ending in "/". The host sets it. */
    public static String apiBaseUrl;

    public static String googlePlacesBaseUrl = "https://maps.googleapis.com/maps/api/place/";
    public static String googlePlacesApiKey = "";

    public static String openStreetMapBaseUrl = "https://nominatim.openstreetmap.org/";
}
