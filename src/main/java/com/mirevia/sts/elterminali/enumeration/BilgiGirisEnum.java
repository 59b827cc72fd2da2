package com.mirevia.sts.elterminali.enumeration;

/**
 * Keys of the result map passed to BilgiGirisListener.
 */
public enum BilgiGirisEnum {

    /**
     * Inputtan gelen alan. ÖRNEĞİN 209506542
     */
    INPUT,
    /**
     * Dialogdan Seçilen Marka.
     */
    MARKA,
    /**
     * Dialogdan Girilen SKT. Örneğin 2050-04-19
     */
    SKT

}
