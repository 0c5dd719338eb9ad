/*
 * Rounds half up to two places through BigDecimal; for example, 2.345 gives "2.35".
 */
package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as the screens show it: two decimals ("12" and "12.5" show as "12.00" and "12.50").
 */
public class PriceFormatter {
    public static String formatPrice(double price) {
        // valueOf goes through the double's shortest decimal text, so 2.345 rounds to 2.35 rather
        // than the 2.34 its binary value would give. toPlainString keeps large amounts out of
        // exponent notation.
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Text that is no number (or none) is shown as it is.
     */
    public static String formatPrice(String price) {
        try {
            // A null price makes parseDouble throw NullPointerException, which becomes "". Text
            // such as "abc" is returned unchanged.
            return formatPrice(Double.parseDouble(price));
        } catch (NullPointerException | NumberFormatException e) {
            return price == null ? "" : price;
        }
    }
}
