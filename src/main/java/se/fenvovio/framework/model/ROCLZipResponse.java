/*
 * One entry of the backend's zipcodes reply, holding a single zip code.
 */
package se.fenvovio.framework.model;

import com.google.gson.annotations.Expose;

public class ROCLZipResponse {

    @Expose public String zipcode;

    public ROCLZipResponse() {}
}
