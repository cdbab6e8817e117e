/*
 * Builds three Retrofit services once, on the first getInstance call, each at the base URL
 * Configuration holds at that moment, so the URLs must be set before that call and later changes
 * are not seen. The backend's JSON goes through Gson that reads only @Expose fields and comes back
 * as RxJava observables. Google Places returns a plain Call that the caller enqueues, and
 * OpenStreetMap returns an observable of the raw JSON object.
 */
package se.fenvovio.framework.network;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import se.fenvovio.framework.managers.Configuration;
import se.fenvovio.framework.model.GooglePlacesObject;
import se.fenvovio.framework.model.ROCLZipResponse;

/**
 * The REST services, each at its base URL in Configuration when the client is first asked for.
 */
public class RestClient {

    /**
     * Created on first use and then kept for the life of the process.
     */
    private static RestClient instance;

    private final ApiService apiService;
    private final GooglePlacesService googlePlacesService;
    private final OpenStreetMapService openStreetMapService;

    /**
     * Retrofit needs each base URL to be non-null and to end in "/", or building the client
     * throws.
     */
    private RestClient() {
        apiService = new Retrofit.Builder()
                .baseUrl(Configuration.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        // No call adapter is added here, so getPlaceDetails hands back Retrofit's own Call.
        googlePlacesService = new Retrofit.Builder()
                .baseUrl(Configuration.googlePlacesBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(GooglePlacesService.class);
        // Plain Gson is enough, since the reply is read as a JsonObject rather than mapped to
        // @Expose fields.
        openStreetMapService = new Retrofit.Builder()
                .baseUrl(Configuration.openStreetMapBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(OpenStreetMapService.class);
    }

    /**
     * Synchronized so that two threads asking at once can't each build a client.
     */
    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public GooglePlacesService getGooglePlacesService() {
        return googlePlacesService;
    }

    public OpenStreetMapService getOpenStreetMapService() {
        return openStreetMapService;
    }

    /** The backend. */
    public interface ApiService {
        @GET("zipcodes")
        Observable<List<ROCLZipResponse>> fetchZipCodeForLatitudeAndLongitude(@Query("latitude") double latitude, @Query("longitude") double longitude);
    }

    /** Google's Places details. */
    public interface GooglePlacesService {
        @GET("details/json")
        Call<GooglePlacesObject> getPlaceDetails(@Query("placeid") String placeID, @Query("key") String key);
    }

    /** OpenStreetMap's reverse geocoding: the reply's "address" holds the "postcode". */
    public interface OpenStreetMapService {
        /**
         * The fixed format=json stays in the path, and Retrofit appends lat and lon after it.
         */
        @GET("reverse?format=json")
        Observable<JsonObject> reverseGeocode(@Query("lat") double latitude, @Query("lon") double longitude);
    }
}
