// Stand-in for the app's PHP backend (see Backend): RRC and yuan amounts, two decimals.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Money {
    public static final BigDecimal ZERO = new BigDecimal("0.00");

    private Money() {
    }

    public static BigDecimal of(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** Plain text with two decimals, e.g. "12.50". */
    public static String text(BigDecimal value) {
        return of(value).toPlainString();
    }
}
