/*
 * Runs ROCLLocationManager's place lookup against a local server started once for the class and
 * checks the address text it ends with. The cases cover a place with its own zip, a zip found
 * through the backend or OpenStreetMap, no zip at all, a locality in place of a city, and
 * failures. The failure cases also drive the details callback directly, with a network error and
 * with an HTTP 503 reply.
 */
package se.fenvovio.framework.managers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

import se.fenvovio.framework.model.ROCLAddress;
import standin.LocationServersStandIn;

@RunWith(RobolectricTestRunner.class)
public class ROCLLocationManagerTest {

    /**
     * Shared by all tests: started before the first and stopped after the last.
     */
    private static LocationServersStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocationServersStandIn();
        // Set before RestClient is first built, since it reads the URLs only then.
        Configuration.apiBaseUrl = server.getUrl();
        Configuration.googlePlacesBaseUrl = server.getUrl();
        Configuration.openStreetMapBaseUrl = server.getUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The lookup of the place, once it has ended or 10 seconds have passed. */
    private static TestObserver<ROCLAddress> lookUp(String placeID) throws InterruptedException {
        // test() subscribes at once, which starts the details request.
        TestObserver<ROCLAddress> observer = new ROCLLocationManager().getAddressUsingPlaceID(placeID).test();
        // The backend's and OpenStreetMap's replies come back on the main looper.
        for (int i = 0; i < 200 && !observer.awaitTerminalEvent(50, TimeUnit.MILLISECONDS); i++) {
            // Each idle runs what has been posted so far; waiting ends at the stream's end or
            // after 200 rounds of 50 ms.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returned even if the stream never ended, so the caller's assertions report that.
        return observer;
    }

    /** The address found for the place, as "street number, zip city (lat, lng)". */
    private static String address(String placeID) throws InterruptedException {
        // Fails unless the stream completed with exactly one address.
        TestObserver<ROCLAddress> observer = lookUp(placeID).assertComplete().assertValueCount(1);
        ROCLAddress a = observer.values().get(0);
        // A null zip is printed as "null", which the no-zip case expects.
        return a.street + " " + a.streetNumber + ", " + a.zip + " " + a.city + " (" + a.latitude + ", " + a.longitude + ")";
    }

    @Test
    public void findsTheAddressOfAPlaceWithItsOwnZip() throws Exception {
        assertEquals("Drottninggatan 5, 111 51 Stockholm (59.3326, 18.0649)", address("place-own-zip"));
    }

    @Test
    public void findsAMissingZipThroughTheBackendThenOpenStreetMap() throws Exception {
        assertEquals("Kungsportsavenyen 12, 411 36 Göteborg (57.7008, 11.9746)", address("place-backend-zip"));
        assertEquals("Stortorget 3, 211 22 Malmö (55.605, 13.0038)", address("place-osm-zip"));
        // With no zip from the backend or OpenStreetMap, the address keeps the zip it started
        // with, which is null here.
        assertEquals("Storgatan 1, null Kiruna (67.8557, 20.2253)", address("place-no-zip"));
    }

    @Test
    public void takesTheLocalityAsCityWithoutAPostalTown() throws Exception {
        assertEquals("Vasagatan 7, 753 13 Uppsala (59.8586, 17.6389)", address("place-locality"));
    }

    @Test
    public void endsWithAnErrorWhenTheDetailsCallFailsOrHoldsNoPlace() throws Exception {
        // Google's reply to an unknown place id has status NOT_FOUND and no result.
        lookUp("no-such-place").assertError(HttpException.class);
        // Calls the failure path straight away, with no request, and expects the IOException
        // passed on unchanged.
        Observable.create(emitter -> new GooglePlacesCallback(new ROCLLocationManager(), emitter)
                .onFailure(null, new IOException("offline"))).test().assertError(IOException.class);
        // A 503 reply with an empty body must end the stream with HttpException.
        Observable.create(emitter -> new GooglePlacesCallback(new ROCLLocationManager(), emitter)
                .onResponse(null, Response.error(503, ResponseBody.create(null, "")))).test().assertError(HttpException.class);
    }
}
