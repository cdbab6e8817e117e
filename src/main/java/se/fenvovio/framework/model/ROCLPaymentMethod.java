package se.fenvovio.framework.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A payment method the customer has saved: a card, or a PayPal account when type is "paypal".
 */
public class ROCLPaymentMethod implements Serializable {

    @Expose public String type;

    public ROCLPaymentMethod() {}

    /** The ROCLCheckoutSettings.PAYMENT_* value this method stands for. */
    public String getPayTypeReference() {
        return "paypal".equals(type) ? ROCLCheckoutSettings.PAYMENT_PAYPAL : ROCLCheckoutSettings.PAYMENT_CARD;
    }
}
