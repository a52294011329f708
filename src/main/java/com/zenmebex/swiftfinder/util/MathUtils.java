package com.zenmebex.swiftfinder.util;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Decimal arithmetic without binary rounding errors, so that stepping an FM channel by 0.1 or
 * showing a reading in tenths gives exact decimals (101.4 + 0.1 is 101.5, 126 / 10 is 12.6).
 */
public class MathUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double divide(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), MathContext.DECIMAL64).doubleValue();
    }
}
