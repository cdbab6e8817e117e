/*
 * The shown restaurant: its client key and whether it delivers today.
 */
package se.fenvovio.framework.model;

import com.google.gson.annotations.Expose;

public class ROCLRestaurant {

    @Expose public String clientKey;
    @Expose public boolean deliveryToday;

    public ROCLRestaurant() {}
}
