package com.mirevia.sts.elterminali.util;

import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;

/**
 * A decoded barcode: its type, the ids it carries and the raw text as read.
 */
public class BarkodResponse {

    private final BarkodTypeEnum barkodType;
    /**
     * Null only for NONE. Every matched type fills this field from its first digit group.
     */
    private final Integer id;
    private final Integer secondId;
    private final Integer quantity;
    /**
     * The text as scanned, kept even for NONE. It is null when decode was given null.
     */
    private final String barkod;

    /**
     * Package-private, so only BarkodUtil builds one.
     */
    BarkodResponse(BarkodTypeEnum barkodType, Integer id, Integer secondId, Integer quantity, String barkod) {
        this.barkodType = barkodType;
        this.id = id;
        this.secondId = secondId;
        this.quantity = quantity;
        this.barkod = barkod;
    }

    public BarkodTypeEnum getBarkodType() {
        return barkodType;
    }

    public Integer getId() {
        return id;
    }

    /**
     * The sub-product code of an ALTURUN barcode; null for every other type.
     */
    public Integer getSecondId() {
        return secondId;
    }

    /**
     * The quantity of a PALET barcode; null for every other type.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public String getBarkod() {
        return barkod;
    }
}
