package se.fenvovio.framework.model.enumerations;

public enum ROCLDeliveryType {
    DELIVERY(1), TAKE_AWAY(2);

    private final int value;

    ROCLDeliveryType(int value) {
        this.value = value;
    }

    /** The number the checkout request sends. */
    public int getValue() {
        return value;
    }
}
