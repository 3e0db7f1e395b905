package com.uu.foundation.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LongUtils {
    /** Any number or numeric text as a Long, rounded to the nearest whole; null when not a number. */
    public static Long typeObjectToLong(Object object) {
        if (object == null) {
            return null;
        }
        // Whole-number types convert directly. Everything else goes through BigDecimal to be
        // rounded.
        if (object instanceof Long || object instanceof Integer || object instanceof Short || object instanceof Byte) {
            return ((Number) object).longValue();
        }
        try {
            // Number.toString keeps the shown digits. 2.5 gives 3, -2.5 gives -3, and " 42 " gives
            // 42. NaN, Infinity or non-numeric text throws and answers null.
            BigDecimal value = object instanceof Number
                    ? new BigDecimal(((Number) object).toString())
                    : new BigDecimal(object.toString().trim());
            return value.setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Money in fen as yuan with two decimals, e.g. 1250 gives "12.50"; null gives "0.00". */
    public static String toCurrency(Long fen) {
        long value = fen == null ? 0L : fen;
        // movePointLeft(2) already yields scale 2, so UNNECESSARY never throws. -5 gives "-0.05".
        return BigDecimal.valueOf(value).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /** Days without trailing zeros, e.g. 2.0 gives "2" and 1.5 gives "1.5". */
    public static String toDay(float days) {
        // Float.toString avoids the binary expansion, so 0.1f gives "0.1". toPlainString keeps
        // 100.0 as "100" rather than "1E+2".
        return new BigDecimal(Float.toString(days)).stripTrailingZeros().toPlainString();
    }
}
