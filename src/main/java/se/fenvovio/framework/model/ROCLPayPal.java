/*
 * A PayPal payment's Braintree nonce and whether to store the account.
 */
package se.fenvovio.framework.model;

public class ROCLPayPal {

    public String braintreeNonce;
    public Boolean braintreeStore = false;

    public ROCLPayPal() {}
}
