/*
 * Checks how ROCLCheckoutSettings takes its defaults from StateManager and Configuration, how
 * setCustomer copies a customer and picks a pay type, and how getMap flattens the settings into
 * the string parameters of an order request. Configuration.hungrig and the current restaurant and
 * customer are static, so setUp puts them back before each test to keep one test's changes out of
 * the next. The customer helper builds the shared fixture, customer 42 with zip "411 36", with its
 * saved payment types in the order given.
 */
package se.fenvovio.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.fenvovio.framework.managers.Configuration;
import se.fenvovio.framework.managers.StateManager;
import se.fenvovio.framework.model.enumerations.ROCLDeliveryTime;
import se.fenvovio.framework.model.enumerations.ROCLDeliveryType;

@RunWith(RobolectricTestRunner.class)
public class ROCLCheckoutSettingsTest {

    @Before
    public void setUp() {
        Configuration.hungrig = true;
        StateManager.setCurrentRestaurant(null);
        StateManager.setCurrentCustomer(null);
    }

    private static ROCLCustomer customer(String... savedTypes) {
        ROCLCustomer customer = new ROCLCustomer();
        customer.customerID = 42;
        customer.deliveryAddress.zip = "411 36";
        // A fresh empty list, so a call with no types gives a customer with no saved payments,
        // which the tests use to show that setCustomer then keeps the current pay type.
        customer.paymentMethods = new ArrayList<>();
        for (String type : savedTypes) {
            ROCLPaymentMethod method = new ROCLPaymentMethod();
            method.type = type;
            customer.paymentMethods.add(method);
        }
        return customer;
    }

    @Test
    public void newSettingsTakeTheirDefaultsFromTheAppState() {
        // Paypal is saved before card and is expected to win, so the order of saved methods
        // decides the default pay type.
        StateManager.setCurrentCustomer(customer("paypal", "card"));

        ROCLCheckoutSettings settings = new ROCLCheckoutSettings();

        // With no current restaurant and hungrig left true by setUp, the expected type is
        // DELIVERY.
        assertEquals(ROCLDeliveryType.DELIVERY, settings.deliveryType);
        assertEquals(42, settings.customer.customerID);
        assertEquals(ROCLCheckoutSettings.PAYMENT_PAYPAL, settings.payType);
    }

    @Test
    public void takeAwayUnlessHungrigAndTheRestaurantDeliversToday() {
        ROCLRestaurant restaurant = new ROCLRestaurant();
        StateManager.setCurrentRestaurant(restaurant);
        // Each check constructs new settings because the defaults are read at construction; a
        // restaurant whose deliveryToday is not set gives TAKE_AWAY.
        assertEquals(ROCLDeliveryType.TAKE_AWAY, new ROCLCheckoutSettings().deliveryType);
        restaurant.deliveryToday = true;
        assertEquals(ROCLDeliveryType.DELIVERY, new ROCLCheckoutSettings().deliveryType);
        // With hungrig off, the type is TAKE_AWAY even though the restaurant now delivers today.
        Configuration.hungrig = false;
        assertEquals(ROCLDeliveryType.TAKE_AWAY, new ROCLCheckoutSettings().deliveryType);
    }

    @Test
    public void setCustomerKeepsACopyAndPicksTheFirstSavedPayment() {
        ROCLCheckoutSettings settings = new ROCLCheckoutSettings();
        // Set to invoice first, so the later check shows that setCustomer replaced it with the
        // customer's first saved type.
        settings.payType = ROCLCheckoutSettings.PAYMENT_INVOICE;
        ROCLCustomer customer = customer("card");

        settings.setCustomer(customer);
        // Changing the caller's customer after the call must not reach the settings, which is how
        // the test shows that a copy is kept.
        customer.deliveryAddress.zip = "111 51";

        assertNotSame(customer, settings.customer);
        assertEquals("411 36", settings.customer.getDeliveryAddress().zip);
        assertEquals(ROCLCheckoutSettings.PAYMENT_CARD, settings.payType);

        // A customer with no saved payments leaves the card choice as it was.
        settings.setCustomer(customer());
        assertEquals(ROCLCheckoutSettings.PAYMENT_CARD, settings.payType);
    }

    @Test
    public void aNullCustomerResetsThePaymentOnlyThroughSetCustomer() {
        ROCLCheckoutSettings settings = new ROCLCheckoutSettings();
        settings.setCustomer(customer("card"));
        settings.coupon = "SUMMER";

        // setCustomerAnonymous(null) is expected to leave the pay type and coupon alone, unlike
        // setCustomer(null) below.
        settings.setCustomerAnonymous(null);
        assertEquals(ROCLCheckoutSettings.PAYMENT_CARD, settings.payType);
        assertEquals("SUMMER", settings.coupon);

        // Clears the pay type and coupon to empty strings but still leaves a customer object, with
        // a null customerID, rather than a null field.
        settings.setCustomer(null);
        assertEquals("", settings.payType);
        assertEquals("", settings.coupon);
        assertEquals(null, settings.customer.customerID);
    }

    @Test
    public void getMapSendsZeroForAbsentValues() {
        // With hungrig off and no restaurant, the constructor picks TAKE_AWAY, so "2" is expected
        // to be how TAKE_AWAY is sent.
        Configuration.hungrig = false;
        Map<String, Object> map = new ROCLCheckoutSettings().getMap();

        // Absent values go out as the string "0", not as missing keys or nulls.
        for (String key : Arrays.asList("coupon", "customerID", "deliveryZip", "giftcard", "payType", "timeorderDate", "timeorderTime")) {
            assertEquals(key, "0", map.get(key));
        }
        assertEquals("2", map.get("deliveryType"));
        assertEquals("ROApp", map.get("referer"));
        assertFalse(map.containsKey("braintreeNonce"));
    }

    @Test
    public void getMapSendsTheDateAndTimeOnlyForLaterOrders() {
        ROCLCheckoutSettings settings = new ROCLCheckoutSettings();
        settings.setCustomer(customer());
        settings.timeOrderDate = new LocalDate(2026, 12, 24);
        settings.timeOrderTime = new LocalTime(18, 30);
        // The date and time are set but timeOrder is not LATER yet, so both are still sent as "0".
        assertEquals("0", settings.getMap().get("timeorderDate"));

        settings.timeOrder = ROCLDeliveryTime.LATER;
        Map<String, Object> map = settings.getMap();

        assertEquals("2026-12-24", map.get("timeorderDate"));
        // Only the start is checked: the time must begin with "18:30 " and whatever follows is
        // left open.
        assertTrue((String) map.get("timeorderTime"), ((String) map.get("timeorderTime")).startsWith("18:30 "));
        assertEquals("1", map.get("timeorder"));
        assertEquals("42", map.get("customerID"));
        assertEquals("411 36", map.get("deliveryZip"));
        // The zip is sent twice, flat as deliveryZip and inside the nested customerDetails map.
        assertEquals("411 36", ((Map<?, ?>) map.get("customerDetails")).get("zip"));
    }

    @Test
    public void getMapSendsTheNonceOfTheChosenPayType() {
        ROCLCheckoutSettings settings = new ROCLCheckoutSettings();
        // Both nonces are set so that each check shows getMap picks the one that belongs to the
        // current pay type.
        settings.creditcard.braintreeNonce = "card-nonce";
        settings.paypal.braintreeNonce = "paypal-nonce";
        settings.paypal.braintreeStore = true;

        settings.payType = ROCLCheckoutSettings.PAYMENT_PAYPAL;
        assertEquals("paypal-nonce", settings.getMap().get("braintreeNonce"));
        // braintreeStore follows the chosen method's flag: true on paypal gives "1", and the
        // card's unset flag gives "0".
        assertEquals("1", settings.getMap().get("braintreeStore"));
        settings.payType = ROCLCheckoutSettings.PAYMENT_CARD;
        assertEquals("card-nonce", settings.getMap().get("braintreeNonce"));
        assertEquals("0", settings.getMap().get("braintreeStore"));
        settings.payType = ROCLCheckoutSettings.PAYMENT_INVOICE;
        assertFalse(settings.getMap().containsKey("braintreeNonce"));
    }
}
