package com.calmeria.ouryue.commonlibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * BigDecimal arithmetic for amounts, quantities and weights. null counts as zero everywhere;
 * a division by zero or null gives zero instead of throwing. Rounding is HALF_UP.
 */
public class NumberUtil {
    /** Decimal places of a division when the caller names none. */
    private static final int DEFAULT_SCALE = 2;

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).add(changeDefaultZero(b));
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).subtract(changeDefaultZero(b));
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).multiply(changeDefaultZero(b));
    }

    /**
     * The product of the values, rounded to scale places.
     */
    public static BigDecimal multiply(Integer scale, BigDecimal... values) {
        BigDecimal product = BigDecimal.ONE;
        for (BigDecimal value : values) {
            product = multiply(product, value);
        }
        return changeScale(scale, product);
    }

    /**
     * a / b to two places; zero when b is zero or null.
     */
    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        return divide(DEFAULT_SCALE, a, b);
    }

    public static BigDecimal divide(Integer scale, BigDecimal a, BigDecimal b) {
        if (isEq(b, BigDecimal.ZERO)) {
            return BigDecimal.ZERO;
        }
        return changeDefaultZero(a).divide(b, scale == null ? DEFAULT_SCALE : scale, RoundingMode.HALF_UP);
    }

    /**
     * value rounded to scale places; a null scale leaves it as it is.
     */
    public static BigDecimal changeScale(Integer scale, BigDecimal value) {
        BigDecimal number = changeDefaultZero(value);
        return scale == null ? number : number.setScale(scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal abs(BigDecimal value) {
        return changeDefaultZero(value).abs();
    }

    public static BigDecimal changeDefaultZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    public static Integer changeDefaultZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Text for display, "0" for null.
     */
    public static String changeDefaultStr(BigDecimal value) {
        return changeDefaultZero(value).toPlainString();
    }

    public static String changeDefaultStr(Integer value) {
        return String.valueOf(changeDefaultZero(value));
    }

    public static boolean isEq(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).compareTo(changeDefaultZero(b)) == 0;
    }

    public static boolean isGt(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).compareTo(changeDefaultZero(b)) > 0;
    }

    public static boolean isGtOrEq(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).compareTo(changeDefaultZero(b)) >= 0;
    }

    public static boolean isLt(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).compareTo(changeDefaultZero(b)) < 0;
    }

    public static boolean isLtOrEq(BigDecimal a, BigDecimal b) {
        return changeDefaultZero(a).compareTo(changeDefaultZero(b)) <= 0;
    }

    public static boolean isGtZero(BigDecimal value) {
        return isGt(value, BigDecimal.ZERO);
    }

    public static boolean isGeZero(BigDecimal value) {
        return isGtOrEq(value, BigDecimal.ZERO);
    }

    public static boolean isLtZero(BigDecimal value) {
        return isLt(value, BigDecimal.ZERO);
    }

    /**
     * True for zero or less.
     */
    public static boolean isLtOrZero(BigDecimal value) {
        return isLtOrEq(value, BigDecimal.ZERO);
    }
}
