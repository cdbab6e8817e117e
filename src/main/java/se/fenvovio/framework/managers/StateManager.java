package se.fenvovio.framework.managers;

import se.fenvovio.framework.model.ROCLCheckoutSettings;
import se.fenvovio.framework.model.ROCLCustomer;
import se.fenvovio.framework.model.ROCLRestaurant;

/**
 * The app's current state, put here by the host: the restaurant shown, the logged-in customer
 * (null when nobody is logged in) and the checkout in progress.
 */
public class StateManager {

    private static ROCLRestaurant currentRestaurant;
    private static ROCLCustomer currentCustomer;
    private static ROCLCheckoutSettings checkoutSettings;

    public static ROCLRestaurant getCurrentRestaurant() {
        return currentRestaurant;
    }

    public static void setCurrentRestaurant(ROCLRestaurant restaurant) {
        currentRestaurant = restaurant;
    }

    public static ROCLCustomer getCurrentCustomer() {
        return currentCustomer;
    }

    public static void setCurrentCustomer(ROCLCustomer customer) {
        currentCustomer = customer;
    }

    public static ROCLCheckoutSettings getCheckoutSettings() {
        return checkoutSettings;
    }

    public static void setCheckoutSettings(ROCLCheckoutSettings settings) {
        checkoutSettings = settings;
    }
}
