/*
 * Gson-mapped holder for a checkout configuration: the order, its cart settings, an error code and
 * the amounts to pay, each marked @Expose.
 */
package se.fenvovio.framework.model;

import com.google.gson.annotations.Expose;

public class ROCLCheckoutConfiguration {

    @Expose public ROCLOrder order;
    @Expose public String hungrigID;
    @Expose public Number error;
    @Expose public ROCLCheckoutSettings cartSettings;
    @Expose public Number dibsMerchant;
    @Expose public Number toPay;
    @Expose public Number totalPrice;



    public ROCLCheckoutConfiguration() {


    }
}
