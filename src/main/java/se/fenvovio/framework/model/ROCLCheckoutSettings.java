/*
 * Holds the checkout choices for one order: delivery type and time, payment type, coupon, gift
 * card and customer, and can be passed as an Android parcel or serialized. The constructor picks a
 * default delivery type from Configuration.hungrig and the current restaurant, then loads the
 * current customer through setCustomer, which resets or preselects payment fields. getMap flattens
 * this state into string request parameters, sending "0" for anything missing and adding a
 * Braintree nonce for card or PayPal payments.
 */
package se.fenvovio.framework.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.parceler.Parcel;

import se.fenvovio.framework.managers.Configuration;
import se.fenvovio.framework.managers.StateManager;
import se.fenvovio.framework.model.enumerations.ROCLDeliveryTime;
import se.fenvovio.framework.model.enumerations.ROCLDeliveryType;
import se.fenvovio.framework.utils.ROCLUtils;

@Parcel
public class ROCLCheckoutSettings implements Serializable {

    public static final String PAYMENT_CARD = "braintree";
    public static final String PAYMENT_INVOICE = "invoice";
    public static final String PAYMENT_TPAY = "tpay";
    public static final String PAYMENT_GIFTCARD = "giftcard";
    public static final String PAYMENT_PAYPAL = "paypal";

    @Expose public  List<ROCLCheckoutErrorRow> errorRows;
    @Expose public ROCLDeliveryType deliveryType;
    @Expose public String coupon = "";
    @Expose public Number couponValue = 0;
    @Expose public String payType = "";
    @Expose public String giftcard = "";
    @Expose public Number giftcardBalance;
    @Expose public Number totalSum;
    @Expose public Boolean online = true;
    @Expose public Boolean zipDeclined = false;
    @Expose public String deviceData = "";
    public ROCLCustomer customer = new ROCLCustomer();

    @Expose public List<ROCLCheckoutSettingsRow> settingsRows = new ArrayList<>();

    @Expose public Number deliveryPrice = 0;
    /**
     * getMap sends the order date and time only when timeOrder is LATER; with the default NOW both
     * go out as "0".
     */
    @Expose public LocalDate timeOrderDate;
    @Expose public LocalTime timeOrderTime;
    @Expose public ROCLDeliveryTime timeOrder = ROCLDeliveryTime.NOW;
    @Expose public Boolean require3DS = true;

    public ROCLPaymentMethod savedPayment;
    public ROCLCreditCard creditcard = new ROCLCreditCard();
    public ROCLPayPal paypal = new ROCLPayPal();

    @Parcel
    public static class ROCLCheckoutErrorRow implements Serializable {

        @Expose public String title;
        @Expose public String text;

        public ROCLCheckoutErrorRow() {}
    }

    @Parcel
    public static class ROCLCheckoutSettingsRow implements Serializable {

        @Expose public Number hasInfo;
        @Expose public String info;
        @Expose public String title;
        @Expose public Number price;
        public ROCLCheckoutSettingsRow() {}
    }

    public ROCLCheckoutSettings() {
        coupon = "";
        couponValue = 0;
        zipDeclined = false;
        deviceData = "";
        ROCLRestaurant r = StateManager.getCurrentRestaurant();
        // Delivery is the default only when Configuration.hungrig is set and either no restaurant
        // is current or it delivers today; every other case starts as take-away.
        if(Configuration.hungrig && (r == null || r.deliveryToday)) {
            deliveryType = ROCLDeliveryType.DELIVERY;
        } else {
            deliveryType = ROCLDeliveryType.TAKE_AWAY;
        }
        ROCLCustomer c = StateManager.getCurrentCustomer();
        // Going through setCustomer means a customer with saved payment methods starts with
        // payType set to the first method's reference.
        setCustomer(c);
    }

    public Map<String, Object> getMap() {
        String customerID = "0";
        if (customer != null && customer.customerID != null) {
            customerID = "" + customer.customerID;
        }

        String deliveryZip = "0";
        if (customer.getDeliveryAddress().zip != null && customer.getDeliveryAddress().zip.length() > 0) {
            deliveryZip = customer.deliveryAddress.zip;
        }

        String timeOrderTime = "0";
        if (this.timeOrderTime != null && timeOrder == ROCLDeliveryTime.LATER) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm z");
            // Time and date are both formatted from getCombinedDateTime in the default time zone;
            // an order at 18:30 gives "18:30" followed by the zone abbreviation, and the date uses
            // yyyy-MM-dd.
            timeOrderTime = getCombinedDateTime().toString(fmt);
        }

        String timeOrderDate = "0";
        if (this.timeOrderDate != null && timeOrder == ROCLDeliveryTime.LATER) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            timeOrderDate = getCombinedDateTime().toString(fmt);
        }

        // These locals shadow the fields of the same name, so from here on giftcard, payType and
        // coupon are the substituted values: an empty coupon goes out as "0", while a code such as
        // "ABC" goes out as is.
        String giftcard = "0";
        if (this.giftcard != null && this.giftcard.length() > 0) {
            giftcard = this.giftcard;
        }

        String payType = "0";
        if (this.payType != null && this.payType.length() > 0) {
            payType = this.payType;
        }

        String coupon = "0";
        if (this.coupon != null && this.coupon.length() > 0) {
            coupon = this.coupon;
        }

        Map<String, Object> result = new HashMap<String, Object>();
        result.put("coupon",coupon);
        result.put("customerDetails", customer.getCheckoutMap());
        result.put("customerID", customerID);
        result.put("deliveryType", deliveryType.getValue() + "");
        result.put("deliveryZip", deliveryZip);
        result.put("deviceData", deviceData);
        result.put("giftcard", giftcard);
        result.put("hungrig", Configuration.hungrig ? "1" : "0");
        result.put("menuType", "0");
        result.put("os","Android");
        result.put("osVersion", "");
        result.put("payType", payType);
        result.put("payTypeDibs", "0");
        result.put("referer", Configuration.hungrig ? "HungrigApp" : "ROApp");
        result.put("timeorder", timeOrder.getValue() + "");
        result.put("timeorderDate", timeOrderDate);
        result.put("timeorderTime", timeOrderTime);
        // payType here is the local copy, so a nonce is sent only for a card or PayPal choice
        // whose object holds one; the two cases exclude each other, so braintreeNonce and
        // braintreeStore always come from a single source.
        if (payType != null && payType.equals(PAYMENT_CARD) && creditcard.braintreeNonce != null) {
            result.put("braintreeNonce", creditcard.braintreeNonce);
            result.put("braintreeStore", creditcard.braintreeStore ? "1" : "0");
        }
        if (payType !=null && payType.equals(PAYMENT_PAYPAL) && paypal.braintreeNonce != null) {
            result.put("braintreeNonce", paypal.braintreeNonce);
            result.put("braintreeStore", paypal.braintreeStore ? "1" : "0");
        }
        return result;
    }

    /**
     * Returns the current moment when no date is set; a date without a time is combined with the
     * current time of day, and a date with time 18:30 gives that date at 18:30 in the default
     * zone.
     */
    public DateTime getCombinedDateTime() {
        DateTime dt = new DateTime();
        if (timeOrderDate != null) {
            if (timeOrderTime != null) {
                dt = timeOrderDate.toDateTime(timeOrderTime);
            } else {
                dt = timeOrderDate.toDateTimeAtCurrentTime();
            }
        }
        return dt;
    }

    public ROCLCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(ROCLCustomer customer) {
        //Set only with something if we would like to use the logged in customer
        if (customer == null) {
            this.customer = new ROCLCustomer();
            payType = "";
            giftcard = "";
            creditcard = new ROCLCreditCard();
            paypal = new ROCLPayPal();
            coupon = "";
            couponValue = 0;
        } else {
            // A non-null customer keeps the existing payType, gift card, coupon and card details;
            // only the customer is replaced, by what ROCLUtils.deepCloneSerialization returns.
            this.customer = (ROCLCustomer) ROCLUtils.deepCloneSerialization(customer);
        }
        zipDeclined = false;
        //if there are saved payment methods, select first one by default.
        List<ROCLPaymentMethod> savedPayments = this.customer.paymentMethods;
        // With saved methods [A, B], payType becomes A's reference and overrides any earlier
        // choice; with none, payType is left as it was.
        if (savedPayments != null && savedPayments.size() > 0) {
            ROCLPaymentMethod firstPaymentMethodSaved = savedPayments.get(0);
            payType = firstPaymentMethodSaved.getPayTypeReference();
        }
    }

    //Only anonymous customer details will be set
    public void setCustomerAnonymous(ROCLCustomer customer) {
        //Set only with something if we would like to use the logged in customer
        if (customer == null) {
            // Unlike setCustomer, this leaves payType, the coupon, zipDeclined and the payment
            // details untouched and never preselects a saved payment method.
            this.customer = new ROCLCustomer();
        } else {
            this.customer = (ROCLCustomer) ROCLUtils.deepCloneSerialization(customer);
        }
    }
}
