/*
 * A customer with a delivery address, saved payment methods and a message for the order. The
 * message and address start non-null, so getCheckoutMap works on a fresh customer.
 */
package se.fenvovio.framework.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ROCLCustomer implements Serializable {

    @Expose public Number customerID;
    @Expose public String message = "";
    @Expose public ROCLAddress deliveryAddress = new ROCLAddress();
    @Expose public List<ROCLPaymentMethod> paymentMethods;

    public ROCLCustomer() {}

    public ROCLAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * The customer's details as the checkout request's "customerDetails" sends them.
     */
    public Map<String, Object> getCheckoutMap() {
        // A HashMap keeps no key order, and address fields still unset go in as null values rather
        // than being left out.
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("message", message);
        result.put("street", deliveryAddress.street);
        result.put("streetNumber", deliveryAddress.streetNumber);
        result.put("zip", deliveryAddress.zip);
        result.put("city", deliveryAddress.city);
        return result;
    }
}
