/*
 * A cart row: one product, how many of it, the row's total price and the extras chosen with it.
 */
package se.fenvovio.framework.model.nps;

import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.List;

import se.fenvovio.framework.utils.ROCLUtils;

public class ROCLNPSCartRow {

    @Expose public ROCLNPSProduct product;
    @Expose public Number quantity;
    @Expose public Number totalPrice;
    @Expose public List<ROCLNPSProduct> extras;

    public ROCLNPSCartRow() {}

    /** The price of one product with the extras chosen on this row. */
    public Number getPriceWithExtras() {
        // Each Number goes through its string form into BigDecimal, so a 79.0 product with extras
        // 10.0 and 5.5 sums to exactly 94.5.
        BigDecimal price = ROCLUtils.getDecimalValue(product.price);
        // A null extras list adds nothing, leaving the product's own price.
        if (extras != null) {
            for (ROCLNPSProduct extra : extras) {
                price = price.add(ROCLUtils.getDecimalValue(extra.price));
            }
        }
        return price;
    }
}
