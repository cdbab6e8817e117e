/*
 * Plays a host app's part: points all three services at a local server, builds a screen from the
 * library's views, types into the search bar, taps login, logs a login, prints the checkout
 * request and looks up a place's address. Each callback prints what it receives, and Android log
 * lines are sent to standard output so the library's own logging shows among them. Nothing is
 * asserted; the output is for reading.
 */
package se.fenvovio.framework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import se.fenvovio.framework.managers.Configuration;
import se.fenvovio.framework.managers.ROCLLocationManager;
import se.fenvovio.framework.managers.analytics.AnalyticsManager;
import se.fenvovio.framework.model.ROCLAddress;
import se.fenvovio.framework.model.ROCLCheckoutSettings;
import se.fenvovio.framework.ui.views.SearchBarView;
import se.fenvovio.framework.ui.views.checkout.CheckoutConditionsView;
import se.fenvovio.framework.ui.views.checkout.CheckoutGenericView;
import se.fenvovio.framework.ui.views.checkout.CheckoutLoginOrRegisterView;
import standin.LocationServersStandIn;

/**
 * An example, not a test: it does a host app's part and prints what the library does, checking
 * nothing. Run it with: mvn test -Dtest=FrameworkExample
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkExample {

    @Test
    public void run() throws Exception {
        // Routes Android log lines to standard output beside the prints.
        ShadowLog.stream = System.out;
        LocationServersStandIn server = new LocationServersStandIn();
        // These must be set before anything first calls RestClient.getInstance, which reads them
        // only once.
        Configuration.apiBaseUrl = server.getUrl();
        Configuration.googlePlacesBaseUrl = server.getUrl();
        Configuration.openStreetMapBaseUrl = server.getUrl();

        // A set-up activity gives the views a context to inflate and bind their layouts in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        SearchBarView searchBar = new SearchBarView(activity);
        // The callback is set before the text is typed below; without it the search bar passes the
        // text to no one.
        searchBar.setCallback(new SearchBarView.SearchBarViewCallback() {
            public void searchTextChanged(String query) {
                System.out.println("search: " + query);
            }

            public void resetFilters() {
                System.out.println("reset filters");
            }

            public void showHideFilters() {
                System.out.println("show/hide filters");
            }
        });
        CheckoutLoginOrRegisterView loginOrRegister = new CheckoutLoginOrRegisterView(activity);
        loginOrRegister.setCallback(new CheckoutLoginOrRegisterView.CheckoutLoginOrRegisterViewCallback() {
            public void openLoginActivity() {
                System.out.println("open login");
            }

            public void openRegisterActivity() {
                System.out.println("open register");
            }
        });
        CheckoutGenericView payment = new CheckoutGenericView(activity);
        payment.setTitle("Payment");
        screen.addView(searchBar);
        screen.addView(loginOrRegister);
        screen.addView(payment);
        screen.addView(new CheckoutConditionsView(activity));
        // Putting the screen into the activity attaches the views so the typing and click below go
        // through them.
        activity.setContentView(screen);

        ((EditText) searchBar.findViewById(R.id.search_edit_text)).setText("pizza");
        loginOrRegister.findViewById(R.id.login_text_view).performClick();

        AnalyticsManager.logLogin("email", true);
        // Prints the request map of a new, untouched checkout.
        System.out.println("checkout request: " + new ROCLCheckoutSettings().getMap());

        // The same place id the location test uses for a place whose zip is found through the
        // backend.
        new ROCLLocationManager().getAddressUsingPlaceID("place-backend-zip").subscribe((ROCLAddress a) ->
                System.out.println("address: " + a.street + " " + a.streetNumber + ", " + a.zip + " " + a.city));
        // The replies are posted to the main looper, which Robolectric runs only when idled; 40
        // rounds of 50 ms give the lookup about two seconds to print.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }
}
