package com.mirevia.sts.elterminali.util;

import java.math.BigDecimal;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * Display texts for the screens. Numbers are written without grouping, because several screens
 * parse them back with Integer.valueOf; a null value is written as an empty text.
 */
public class StringUtil {

    /**
     * A null value gives an empty text and a collection gives its items joined with ", ", so [1,
     * 2] is written as "1, 2".
     */
    public static String convertToString(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Collection) {
            return StringUtils.join((Collection<?>) value, ", ");
        }
        return value.toString();
    }

    /**
     * A null count leaves only the unit, so the result is "Adet" with no leading space.
     */
    public static String convertToStringWithAdet(Integer adet) {
        return mergeString(adet, "Adet");
    }

    public static String convertToStringWithKalem(Integer kalem) {
        return mergeString(kalem, "Kalem");
    }

    /**
     * A whole amount is written without decimals ("5"), any other as it is ("2.5").
     */
    public static String convertForDouble(double value) {
        // toPlainString keeps stripped whole amounts free of exponents: 100.0 strips to 1E+2 and
        // is written "100", and 5.0 is written "5".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String mergeInfoWithTitle(String title, Object value) {
        return title + ": " + convertToString(value);
    }

    public static String mergeString(Object first, Object second) {
        return mergeString(first, second, " ");
    }

    /**
     * Joins the non-empty parts with the separator, e.g. "120 - Vida".
     */
    public static String mergeString(Object first, Object second, String separator) {
        String a = convertToString(first);
        String b = convertToString(second);
        // If either part is empty, the separator is dropped, so mergeString(null, "Kalem") gives
        // "Kalem".
        if (a.isEmpty() || b.isEmpty()) {
            return a + b;
        }
        return a + separator + b;
    }
}
