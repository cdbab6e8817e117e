/*
 * Checks what AnalyticsManager writes under the "Answers" and "FirebaseAnalytics" log tags for
 * login, sign-up, add to cart, checkout start, purchase and pay actions, reading the lines
 * Robolectric captures. Before each test, StateManager gets delivery as the default, a restaurant
 * keyed "resto-1" that delivers today, no customer and fresh checkout settings, so the expected
 * lines depend on that state.
 */
package se.fenvovio.framework.managers.analytics;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import se.fenvovio.framework.managers.Configuration;
import se.fenvovio.framework.managers.StateManager;
import se.fenvovio.framework.model.ROCLCheckoutSettings;
import se.fenvovio.framework.model.ROCLRestaurant;
import se.fenvovio.framework.model.nps.ROCLNPSCart;
import se.fenvovio.framework.model.nps.ROCLNPSCartRow;
import se.fenvovio.framework.model.nps.ROCLNPSProduct;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    /**
     * The same settings object StateManager holds, so tests change it in place and
     * AnalyticsManager sees the change.
     */
    private ROCLCheckoutSettings settings;

    @Before
    public void setUp() {
        // The static settings outlive each test, so they are reset here every time.
        Configuration.hungrig = true;
        ROCLRestaurant restaurant = new ROCLRestaurant();
        restaurant.clientKey = "resto-1";
        restaurant.deliveryToday = true;
        StateManager.setCurrentRestaurant(restaurant);
        // With no customer, the purchase test expects Registered=0.
        StateManager.setCurrentCustomer(null);
        settings = new ROCLCheckoutSettings();
        StateManager.setCheckoutSettings(settings);
    }

    private static List<String> logged(String tag) {
        // The messages logged under the tag, in the order they were written.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Prices stay boxed as given: the double price 79 becomes 79.0 in the logs, while the int
     * totals of a cart print without a decimal.
     */
    private static ROCLNPSProduct product(String title, int id, double price) {
        ROCLNPSProduct product = new ROCLNPSProduct();
        product.title = title;
        product.productID = id;
        product.price = price;
        return product;
    }

    private static ROCLNPSCartRow row(ROCLNPSProduct product, int quantity, double totalPrice) {
        ROCLNPSCartRow row = new ROCLNPSCartRow();
        row.product = product;
        row.quantity = quantity;
        row.totalPrice = totalPrice;
        return row;
    }

    @Test
    public void loginAndSignUpReachAnswersAlwaysAndFirebaseOnlyOnSuccess() {
        // Answers gets all four calls, failed or not; Firebase gets only the two that succeeded.
        AnalyticsManager.logLogin("email", true);
        AnalyticsManager.logLogin("facebook", false);
        AnalyticsManager.logSignUp("email", true);
        AnalyticsManager.logSignUp("facebook", false);

        assertEquals(Arrays.asList("login {method=email, success=true}", "login {method=facebook, success=false}",
                "signUp {method=email, success=true}", "signUp {method=facebook, success=false}"), logged("Answers"));
        assertEquals(Arrays.asList("login login_origin=email", "sign_up sign_up_origin=email"), logged("FirebaseAnalytics"));
    }

    @Test
    public void addToCartSendsThePriceWithExtrasAndTheRestaurant() {
        ROCLNPSCartRow row = row(product("Pizza", 7, 79), 1, 79);
        // Extras of 10 and 5.5 on a 79 pizza: the BigDecimal sum 79.0 + 10.0 + 5.5 gives itemPrice
        // 94.5.
        row.extras = new ArrayList<>(Arrays.asList(product("Cheese", 8, 10), product("Ham", 9, 5.5)));

        AnalyticsManager.logAddToCart(row);

        assertEquals(Arrays.asList("addToCart {itemPrice=94.5, currency=SEK, itemName=Pizza, itemType=resto-1, itemId=7}"), logged("Answers"));
        // Firebase's parameters are listed sorted by key.
        assertEquals(Arrays.asList("add_to_cart currency=SEK item_category=resto-1 item_id=7 item_name=Pizza price=94.5 quantity=1"), logged("FirebaseAnalytics"));
    }

    @Test
    public void startCheckoutSendsTheCartTotal() {
        ROCLNPSCart cart = new ROCLNPSCart();
        // The Integer total prints as 189 in Answers but as the double 189.0 in Firebase's value.
        cart.totalSum = 189;
        cart.totalQuantity = 3;

        AnalyticsManager.logStartCheckout(cart);

        assertEquals(Arrays.asList("startCheckout {totalPrice=189, currency=SEK, itemCount=3, Restaurant=resto-1}"), logged("Answers"));
        assertEquals(Arrays.asList("begin_checkout currency=SEK value=189.0"), logged("FirebaseAnalytics"));
    }

    @Test
    public void purchaseSendsOneEventPerUnitWithItsPriceAndTheCheckoutFlags() {
        ROCLNPSCart cart = new ROCLNPSCart();
        // Two pizzas for 158 and one cola: one event per unit gives three, each with the product's
        // unit price rather than the row total.
        cart.cartrows = Arrays.asList(row(product("Pizza", 7, 79), 2, 158), row(product("Cola", 3, 20), 1, 20));
        settings.coupon = "SUMMER";
        // The coupon and message set here are what turn Discount and Message to 100 in the flags.
        settings.customer.message = "Ring twice";

        AnalyticsManager.logPurchased("order-1", cart, true);
        // A null cart logs nothing, as the counts of three below show.
        AnalyticsManager.logPurchased("order-2", null, true);

        String flags = ", success=true, Delivery=100, Soonest=100, Discount=100, Message=100, Registered=0}";
        String pizza = "purchase {itemPrice=79.0, currency=SEK, itemName=Pizza, itemType=resto-1, itemId=7" + flags;
        assertEquals(Arrays.asList(pizza, pizza, "purchase {itemPrice=20.0, currency=SEK, itemName=Cola, itemType=resto-1, itemId=3" + flags), logged("Answers"));
        assertEquals("ecommerce_purchase currency=SEK item_category=resto-1 item_id=7 item_name=Pizza quantity=1 transaction_id=order-1 value=79.0",
                logged("FirebaseAnalytics").get(0));
        assertEquals(3, logged("FirebaseAnalytics").size());
    }

    @Test
    public void payActionsSendTheMethodWith3dsAndTheCardsBinAndIssuer() {
        // The spaces are dropped: digits 5555444433331111 give BIN 555544, and the leading 55
        // falls in MasterCard's 51 to 55 range.
        settings.payType = ROCLCheckoutSettings.PAYMENT_CARD;
        settings.creditcard.cardNumber = "5555 4444 3333 1111";
        // require3DS still at its starting value gives method braintree-3ds.
        AnalyticsManager.logPayActionStarted();
        settings.require3DS = false;
        // With require3DS off the method is plain braintree.
        AnalyticsManager.logPayActionCompleted();
        settings.creditcard.braintreeStore = true;
        // Storing the card brings back braintree-3ds even with require3DS off.
        AnalyticsManager.logPayActionCompleted();
        settings.payType = ROCLCheckoutSettings.PAYMENT_PAYPAL;
        // PayPal sends empty bin and issuer although a card number is still set.
        AnalyticsManager.logPayActionStarted();

        assertEquals(Arrays.asList(
                "pay_action_started {method=braintree-3ds, bin=555544, issuer=MasterCard}",
                "pay_action_completed {method=braintree, bin=555544, issuer=MasterCard}",
                "pay_action_completed {method=braintree-3ds, bin=555544, issuer=MasterCard}",
                "pay_action_started {method=paypal, bin=, issuer=}"), logged("Answers"));
        // Firebase's line lists the same values sorted by key.
        assertEquals("pay_action_started bin=555544 issuer=MasterCard method=braintree-3ds", logged("FirebaseAnalytics").get(0));
    }
}
