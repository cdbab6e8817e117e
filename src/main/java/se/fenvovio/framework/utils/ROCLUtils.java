/*
 * Helpers for prices, the currency, deep copies and resources. getString and dpToPx read
 * CustomApplication's context, so they work only after its onCreate has run.
 */
package se.fenvovio.framework.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;

import se.fenvovio.framework.general.CustomApplication;
import se.fenvovio.framework.managers.Configuration;

public class ROCLUtils {

    public static BigDecimal getDecimalValue(Number number) {
        // The string form keeps a double such as 5.5 exact instead of its binary expansion; a null
        // number throws.
        return new BigDecimal(number.toString());
    }

    /** The ISO 4217 code of the currency prices are in. */
    public static String getCurrencyCode() {
        return Configuration.currencyCode;
    }

    /** A copy of the object made by writing it out and reading it back through Java serialization. */
    public static Object deepCloneSerialization(Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // Closing the writer first flushes every byte before it is read back; each object in
            // the graph must be Serializable.
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Wraps the checked errors so callers need not handle them.
            throw new IllegalStateException(e);
        }
    }

    public static String getString(int resId) {
        return CustomApplication.mContext.getString(resId);
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.5 gives 30.
        return Math.round(dp * CustomApplication.mContext.getResources().getDisplayMetrics().density);
    }
}
