package com.mirevia.sts.elterminali.util;

import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the system's own labels. They are digits only: "9", a type digit, then zero-padded
 * fields. 91+8 product code (URUN); 92+8 product code+4 sub-product code (ALTURUN); 93+6 area
 * id+area name (FIZIKSELALAN); 94+8 (URUNKABUL); 95+8 (URUNKABULHAR); 96+8 product id+6 quantity
 * (PALET); 97+8 depo islem id (IKMAL_DEPO_ISLEM). Anything else is a supplier barcode (NONE).
 */
public class BarkodUtil {

    /**
     * The EnumMap iterates in enum order. Each pattern has its own prefix, so at most one can
     * match, and that order does not change the result.
     */
    private static final Map<BarkodTypeEnum, Pattern> FORMATLAR = new EnumMap<>(BarkodTypeEnum.class);

    static {
        FORMATLAR.put(BarkodTypeEnum.URUN, Pattern.compile("91(\\d{8})"));
        FORMATLAR.put(BarkodTypeEnum.ALTURUN, Pattern.compile("92(\\d{8})(\\d{4})"));
        // The name is any text of at least one character after the six-digit id. For example,
        // "93000042Raf" gives id 42 and the name "Raf".
        FORMATLAR.put(BarkodTypeEnum.FIZIKSELALAN, Pattern.compile("93(\\d{6})(.+)"));
        FORMATLAR.put(BarkodTypeEnum.URUNKABUL, Pattern.compile("94(\\d{8})"));
        FORMATLAR.put(BarkodTypeEnum.URUNKABULHAR, Pattern.compile("95(\\d{8})"));
        // For example, "9600001234000050" gives id 1234 and quantity 50.
        FORMATLAR.put(BarkodTypeEnum.PALET, Pattern.compile("96(\\d{8})(\\d{6})"));
        FORMATLAR.put(BarkodTypeEnum.IKMAL_DEPO_ISLEM, Pattern.compile("97(\\d{8})"));
    }

    /**
     * Never returns null; an unknown text decodes to NONE with the text in getBarkod.
     */
    public static BarkodResponse decode(String barkod) {
        for (Map.Entry<BarkodTypeEnum, Pattern> format : FORMATLAR.entrySet()) {
            // A null text is matched as "", which no pattern accepts, so it decodes to NONE.
            Matcher m = format.getValue().matcher(barkod == null ? "" : barkod);
            if (m.matches()) {
                BarkodTypeEnum tip = format.getKey();
                // Java's \d matches only ASCII digits, and at most eight of them fit in an int, so
                // valueOf cannot fail here. Leading zeros are dropped, so "9100000007" gives 7.
                Integer id = Integer.valueOf(m.group(1));
                // The second group means the sub-product code for ALTURUN and the quantity for
                // PALET. For every other type both stay null.
                Integer secondId = tip == BarkodTypeEnum.ALTURUN ? Integer.valueOf(m.group(2)) : null;
                Integer quantity = tip == BarkodTypeEnum.PALET ? Integer.valueOf(m.group(2)) : null;
                return new BarkodResponse(tip, id, secondId, quantity, barkod);
            }
        }
        return new BarkodResponse(BarkodTypeEnum.NONE, null, null, null, barkod);
    }

    /**
     * The area name of a FIZIKSELALAN barcode; null for any other barcode.
     */
    public static String getFizikselAlanAdi(String barkod) {
        // Skips "93" and the six-digit id. A null or non-FIZIKSELALAN text returns null before the
        // substring.
        return decode(barkod).getBarkodType() == BarkodTypeEnum.FIZIKSELALAN ? barkod.substring(8) : null;
    }

    public static Integer getFizikselAlanId(String barkod) {
        // The type is not checked here: any of the system's barcodes returns its first id, and
        // only NONE returns null.
        return decode(barkod).getId();
    }
}
