/*
 * Checks that BarkodUtil.decode gives each known barcode its BarkodTypeEnum value and fields, and
 * that any other input gives a NONE response rather than null.
 */
package com.mirevia.sts.elterminali.util;

import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BarkodUtilTest {

    /**
     * Checks all four decoded fields and that the response keeps the input text. A null argument
     * means that field must stay unset for that type.
     */
    private static void assertBarkod(String barkod, BarkodTypeEnum type, Integer id, Integer secondId, Integer quantity) {
        BarkodResponse response = BarkodUtil.decode(barkod);
        assertEquals(type, response.getBarkodType());
        assertEquals(id, response.getId());
        assertEquals(secondId, response.getSecondId());
        assertEquals(quantity, response.getQuantity());
        assertEquals(barkod, response.getBarkod());
    }

    @Test
    public void decodesEachTypeWithItsFields() {
        assertBarkod("9100000120", BarkodTypeEnum.URUN, 120, null, null);
        assertBarkod("92000001200003", BarkodTypeEnum.ALTURUN, 120, 3, null);
        assertBarkod("93000015101", BarkodTypeEnum.FIZIKSELALAN, 15, null, null);
        assertBarkod("9400000042", BarkodTypeEnum.URUNKABUL, 42, null, null);
        assertBarkod("9500000421", BarkodTypeEnum.URUNKABULHAR, 421, null, null);
        assertBarkod("9600000120000025", BarkodTypeEnum.PALET, 120, null, 25);
        assertBarkod("9700000305", BarkodTypeEnum.IKMAL_DEPO_ISLEM, 305, null, null);
        // The same FIZIKSELALAN code must also give its area name "101" and id 15 through the
        // separate helpers.
        assertEquals("101", BarkodUtil.getFizikselAlanAdi("93000015101"));
        assertEquals(Integer.valueOf(15), BarkodUtil.getFizikselAlanId("93000015101"));
    }

    @Test
    public void anythingElseIsNoneNeverNull() {
        assertBarkod("8690000000012", BarkodTypeEnum.NONE, null, null, null);
        // This is the valid URUN code above with one extra digit, and the next line is a cut-short
        // FIZIKSELALAN code. Both must be NONE, so decode must check length and not only the
        // leading digits.
        assertBarkod("91000001200", BarkodTypeEnum.NONE, null, null, null);
        assertBarkod("93000015", BarkodTypeEnum.NONE, null, null, null);
        assertBarkod("", BarkodTypeEnum.NONE, null, null, null);
        assertNull(BarkodUtil.getFizikselAlanAdi("9100000120"));
    }
}
