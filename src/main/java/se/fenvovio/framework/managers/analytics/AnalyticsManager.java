/*
 * Static helpers that report login, sign-up, cart, checkout, purchase and payment events to
 * Answers and to Firebase Analytics through the application's shared FirebaseAnalytics instance.
 * Public methods take model objects and read the current restaurant, checkout settings and
 * customer from StateManager. They turn these into plain values for private overloads that build
 * both events. Money goes through ROCLUtils for the decimal amount and currency code.
 * Currency.getInstance throws IllegalArgumentException if that code is not a valid ISO 4217 code.
 * Failed logins and sign-ups reach Answers only.
 */
package se.fenvovio.framework.managers.analytics;

import android.os.Bundle;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;

import se.fenvovio.framework.general.CustomApplication;
import se.fenvovio.framework.managers.StateManager;
import se.fenvovio.framework.model.ROCLCheckoutSettings;
import se.fenvovio.framework.model.enumerations.ROCLDeliveryTime;
import se.fenvovio.framework.model.enumerations.ROCLDeliveryType;
import se.fenvovio.framework.model.nps.ROCLNPSCart;
import se.fenvovio.framework.model.nps.ROCLNPSCartRow;
import se.fenvovio.framework.utils.ROCLUtils;

public class AnalyticsManager {

    /**
     * Answers records both outcomes through putSuccess, while Firebase gets a login event only on
     * success, with the method as login_origin.
     */
    public static void logLogin(String method, boolean success) {
        Answers.getInstance().logLogin(new LoginEvent()
                .putMethod(method)
                .putSuccess(success)
        );

        if(success) {
            Bundle params = new Bundle();
            params.putString("login_origin", method);
            CustomApplication.mFirebaseAnalytics.logEvent("login", params);
        }
    }

    /**
     * Same split as logLogin: every attempt goes to Answers, and only a successful one goes to
     * Firebase, with sign_up_origin.
     */
    public static void logSignUp(String method, boolean success) {
        Answers.getInstance().logSignUp(new SignUpEvent()
                .putMethod(method)
                .putSuccess(success)
        );

        if(success) {
            Bundle params = new Bundle();
            params.putString("sign_up_origin", method);
            CustomApplication.mFirebaseAnalytics.logEvent("sign_up", params);
        }
    }

    public static void logAddToCart(ROCLNPSCartRow cartRow) {
        // The price is one unit with its extras. The current restaurant's clientKey fills the
        // category slot, so it appears as Answers item type and Firebase item category.
        logAddToCart(ROCLUtils.getDecimalValue(cartRow.getPriceWithExtras()), ROCLUtils.getCurrencyCode(), cartRow.product.title, cartRow.product.productID.toString(), StateManager.getCurrentRestaurant().clientKey);
    }

    private static void logAddToCart(BigDecimal price, String currency, String itemName, String itemId, String category) {
        Answers.getInstance().logAddToCart(new AddToCartEvent()
                .putItemPrice(price)
                .putCurrency(Currency.getInstance(currency))
                .putItemName(itemName)
                .putItemType(category)
                .putItemId(itemId)
        );

        Bundle params = new Bundle();
        // Quantity is always sent as 1, whatever the row's own quantity.
        params.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
        params.putDouble(FirebaseAnalytics.Param.PRICE, price.doubleValue());
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);

        CustomApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
    }

    public static void logStartCheckout(ROCLNPSCart cart) {
        // totalQuantity is truncated by intValue. A fractional count such as 2.7 is reported as 2.
        logStartCheckout(ROCLUtils.getDecimalValue(cart.totalSum), ROCLUtils.getCurrencyCode(), cart.totalQuantity.intValue(), StateManager.getCurrentRestaurant().clientKey);
    }

    private static void logStartCheckout(BigDecimal total, String currency, Integer qty, String clientKey) {
        Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                .putTotalPrice(total)
                .putCurrency(Currency.getInstance(currency))
                .putItemCount(qty)
                .putCustomAttribute("Restaurant", clientKey) //Kund
        );

        Bundle params = new Bundle();
        // Firebase gets only value and currency. Item count and restaurant reach Answers alone.
        params.putDouble(FirebaseAnalytics.Param.VALUE, total.doubleValue());
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);

        CustomApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);
    }

    public static void logPurchased(String orderID, ROCLNPSCart cart, boolean success) {
        // The checkout settings are read once and shared by every event of this order. A null cart
        // or a null row list logs nothing.
        ROCLCheckoutSettings cs = StateManager.getCheckoutSettings();
        if (cart != null && cart.cartrows != null) {
            for (ROCLNPSCartRow cartRow : cart.cartrows) {
                // One purchase event is sent per unit. A row with quantity 3 sends three events,
                // each carrying the price of one unit with its extras.
                for (int i = 0; i < cartRow.quantity.intValue(); i++) {
                    logPurchased(orderID,
                            ROCLUtils.getDecimalValue(cartRow.getPriceWithExtras()),
                            ROCLUtils.getCurrencyCode(),
                            cartRow.product.title,
                            cartRow.product.productID.toString(),
                            StateManager.getCurrentRestaurant().clientKey,
                            cs.deliveryType != ROCLDeliveryType.TAKE_AWAY,
                            cs.timeOrder == ROCLDeliveryTime.NOW,
                            cs.coupon.length() > 0,
                            cs.customer.message.length() > 0,
                            StateManager.getCurrentCustomer() != null,
                            success);
                }
            }
        }
    }

    //Put an event when the purchase fails to process by looking at success param.
    private static void logPurchased(String orderID, BigDecimal price, String currency, String itemName, String itemId, String category, Boolean delivery, Boolean soon, Boolean coupon, Boolean message, Boolean loggedIn, Boolean success) {
        // Each flag becomes 100 or 0, so averaging gives a percentage: delivery on two of three
        // events averages to about 66.7. Delivery is true for any type other than TAKE_AWAY.
        // Soonest means the order time is NOW. Discount and Message mean the coupon or customer
        // message is non-empty. Registered means a customer is logged in.
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putItemPrice(price)
                .putCurrency(Currency.getInstance(currency))
                .putItemName(itemName)
                .putItemType(category)
                .putItemId(itemId)
                .putSuccess(success)
                .putCustomAttribute("Delivery", delivery ? 100 : 0)
                .putCustomAttribute("Soonest", soon ? 100 : 0)
                .putCustomAttribute("Discount", coupon ? 100 : 0)
                .putCustomAttribute("Message", message ? 100 : 0)
                .putCustomAttribute("Registered", loggedIn ? 100 : 0)
        );

        // The five flags and success reach Answers only. The Firebase purchase event carries the
        // same fields whether or not the purchase succeeded.
        Bundle params = new Bundle();
        params.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderID);
        params.putDouble(FirebaseAnalytics.Param.VALUE, price.doubleValue());
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);

        CustomApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
    }

    /**
     * Method, bin and issuer are read from the checkout settings at call time, so started and
     * completed events agree only if payment settings do not change between the two calls.
     */
    public static void logPayActionStarted() {
        String method = getMethodName();
        String bin = getBin();
        String issuer = getIssuer();

        Answers.getInstance().logCustom(new CustomEvent("pay_action_started")
                .putCustomAttribute("method", method)
                .putCustomAttribute("bin", bin)
                .putCustomAttribute("issuer", issuer));

        Bundle params = new Bundle();
        params.putString("method", method);
        params.putString("bin", bin);
        params.putString("issuer", issuer);
        CustomApplication.mFirebaseAnalytics.logEvent("pay_action_started", params);
    }

    public static void logPayActionCompleted() {
        String method = getMethodName();
        String bin = getBin();
        String issuer = getIssuer();

        Answers.getInstance().logCustom(new CustomEvent("pay_action_completed")
                .putCustomAttribute("method", method)
                .putCustomAttribute("bin", bin)
                .putCustomAttribute("issuer", issuer));

        Bundle params = new Bundle();
        params.putString("method", method);
        params.putString("bin", bin);
        params.putString("issuer", issuer);
        CustomApplication.mFirebaseAnalytics.logEvent("pay_action_completed", params);
    }

    /**
     * An empty or null payType becomes "". A card payType gets "-3ds" appended when the card is
     * stored or 3DS is required. Since require3DS defaults to true, card payments usually report
     * the suffixed name. Other pay types pass through unchanged.
     */
    private static String getMethodName() {
        ROCLCheckoutSettings cs = StateManager.getCheckoutSettings();
        String method = cs.payType;
        if (method == null || method.length() <= 0) {
            method = ""; //Dont use null
        } else {
            if (method.equals(ROCLCheckoutSettings.PAYMENT_CARD) && (cs.creditcard.braintreeStore || cs.require3DS)) {
                method = method + "-3ds"; //Differentiate between 3ds, because it affects the results.
            }
        }
        return method;
    }

    private static String getBin() {
        ROCLCheckoutSettings cs = StateManager.getCheckoutSettings();
        // BIN and issuer are sent only for card payments and are empty for any other pay type.
        return cs.payType.equals(ROCLCheckoutSettings.PAYMENT_CARD) ? cs.creditcard.getBIN(): "";
    }

    private static String getIssuer() {
        ROCLCheckoutSettings cs = StateManager.getCheckoutSettings();
        return cs.payType.equals(ROCLCheckoutSettings.PAYMENT_CARD) ? cs.creditcard.getIssuer() : "";
    }
}
