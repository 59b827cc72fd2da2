/*
 * Checks how StringUtil turns numbers and labels into display text, and how DateUtil writes dates
 * as day/month/year, reads them back, and gives null for empty or impossible input.
 */
package com.mirevia.sts.elterminali.util;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StringUtilTest {

    @Test
    public void numbersAreWrittenSoThatTheyParseBack() {
        // The result must parse back, so a format that adds grouping separators would fail here. A
        // null number must give an empty string.
        assertEquals(12345, Integer.parseInt(StringUtil.convertToString(12345)));
        assertEquals("", StringUtil.convertToString(null));
        assertEquals("5", StringUtil.convertForDouble(5.0));
        assertEquals("2.5", StringUtil.convertForDouble(2.5));
        assertEquals("5 Adet", StringUtil.convertToStringWithAdet(5));
        assertEquals("Miktar: ", StringUtil.mergeInfoWithTitle("Miktar", null));
        assertEquals("120 - Vida", StringUtil.mergeString(120, "Vida", " - "));
        assertEquals("KG", StringUtil.mergeString(null, "KG"));
    }

    @Test
    public void typedDatesParseBackAndBadOnesAreNull() {
        Date date = new GregorianCalendar(2025, Calendar.MARCH, 7).getTime();
        assertEquals("07/03/2025", DateUtil.dateToString(date));
        assertEquals(date, DateUtil.stringToDate(DateUtil.dateToString(date)));
        // A two-digit year must give the same date as the four-digit form.
        assertEquals(date, DateUtil.stringToDate("07/03/25"));
        assertNull(DateUtil.stringToDate(""));
        assertNull(DateUtil.stringToDate("32/13/25"));
    }
}
