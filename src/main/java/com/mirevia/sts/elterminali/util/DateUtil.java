package com.mirevia.sts.elterminali.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Dates are shown as dd/MM/yyyy and times as HH:mm; typed dates are read as dd/MM/yy, which takes
 * two- and four-digit years.
 */
public class DateUtil {

    public static String dateToString(Date date) {
        return format(date, "dd/MM/yyyy");
    }

    public static String dateToTimeString(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * Returns null for an empty or unreadable text.
     */
    public static Date stringToDate(String text) {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        // A new format on every call, because SimpleDateFormat is not thread-safe. With "yy", a
        // two-digit year lands within 80 years before and 20 years after today, so "05/03/24"
        // reads as 5 March 2024.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        // Strict parsing, so a date such as 31/02/24 returns null instead of rolling over into
        // March.
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        // A null date shows as an empty string.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
