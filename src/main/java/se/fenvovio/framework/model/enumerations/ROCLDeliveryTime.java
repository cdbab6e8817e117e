package se.fenvovio.framework.model.enumerations;

public enum ROCLDeliveryTime {
    NOW(0), LATER(1);

    private final int value;

    ROCLDeliveryTime(int value) {
        this.value = value;
    }

    /** The number the checkout request sends. */
    public int getValue() {
        return value;
    }
}
