/*
 * A cart's total sum and total quantity together with its rows, as analytics reads them.
 */
package se.fenvovio.framework.model.nps;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ROCLNPSCart {

    @Expose public Number totalSum;
    @Expose public Number totalQuantity;
    @Expose public List<ROCLNPSCartRow> cartrows;

    public ROCLNPSCart() {}
}
