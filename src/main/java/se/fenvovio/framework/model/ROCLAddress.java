/*
 * A street address with its latitude and longitude, filled in by ROCLLocationManager and held as a
 * customer's delivery address.
 */
package se.fenvovio.framework.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ROCLAddress implements Serializable {

    @Expose public String street;
    @Expose public String streetNumber;
    @Expose public String zip;
    @Expose public String city;
    @Expose public Number latitude;
    @Expose public Number longitude;

    public ROCLAddress() {}
}
