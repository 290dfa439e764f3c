// Stand-in for com.blankj.utilcode.util.NumberUtils (AndroidUtilCode): fixed-fraction number text.
package com.blankj.utilcode.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {
    private NumberUtils() {}

    public static String format(float value, int fractionDigits) { return format((double) value, fractionDigits); }

    public static String format(double value, int fractionDigits) {
        return new BigDecimal(Double.toString(value)).setScale(fractionDigits, RoundingMode.HALF_UP).toPlainString();
    }
}
