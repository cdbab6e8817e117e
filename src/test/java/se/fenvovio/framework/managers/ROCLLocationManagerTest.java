package se.fenvovio.framework.managers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.fenvovio.framework.model.ROCLAddress;
import standin.LocationServersStandIn;

@RunWith(RobolectricTestRunner.class)
public class ROCLLocationManagerTest {

    private static LocationServersStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocationServersStandIn();
        Configuration.apiBaseUrl = server.getUrl();
        Configuration.googlePlacesBaseUrl = server.getUrl();
        Configuration.openStreetMapBaseUrl = server.getUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The address found for the place, as "street number, zip city (lat, lng)". */
    private static String address(String placeID) throws InterruptedException {
        TestObserver<ROCLAddress> observer = new ROCLLocationManager().getAddressUsingPlaceID(placeID).test();
        // The backend's and OpenStreetMap's replies come back on the main looper.
        for (int i = 0; i < 200 && !observer.awaitTerminalEvent(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertComplete().assertValueCount(1);
        ROCLAddress a = observer.values().get(0);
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
        assertEquals("Storgatan 1, null Kiruna (67.8557, 20.2253)", address("place-no-zip"));
    }

    @Test
    public void takesTheLocalityAsCityWithoutAPostalTown() throws Exception {
        assertEquals("Vasagatan 7, 753 13 Uppsala (59.8586, 17.6389)", address("place-locality"));
    }
}
