package se.fenvovio.framework.model.nps;

import com.google.gson.annotations.Expose;

/** A product of the menu, or an extra chosen with one. */
public class ROCLNPSProduct {

    @Expose public Number productID;
    @Expose public String title;
    @Expose public Number price;

    public ROCLNPSProduct() {}
}
