/*
 * An order object with no fields or behaviour of its own.
 */
package se.fenvovio.framework.model;

public class ROCLOrder {

    public ROCLOrder() {}
}
