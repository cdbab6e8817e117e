package se.fenvovio.framework.model;

public class ROCLCreditCard {

    public String braintreeNonce;
    public Boolean braintreeStore = false;
    /** The card number as it was entered. */
    public String cardNumber;

    public ROCLCreditCard() {}

    /** The first six digits of the card number. */
    public String getBIN() {
        String digits = getDigits();
        return digits.length() > 6 ? digits.substring(0, 6) : digits;
    }

    /** The card network read from the leading digits, or "" where none is known. */
    public String getIssuer() {
        String digits = getDigits();
        if (digits.matches("4.*")) {
            return "Visa";
        } else if (digits.matches("(5[1-5]|2[2-7]).*")) {
            return "MasterCard";
        } else if (digits.matches("3[47].*")) {
            return "American Express";
        } else if (digits.matches("(6011|65).*")) {
            return "Discover";
        }
        return "";
    }

    private String getDigits() {
        return cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
    }
}
