/*
 * Bare list of constants ending in NONE, with no fields or methods.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum BarkodTypeEnum {

    URUN,
    ALTURUN,
    FIZIKSELALAN,
    IKMALKUTU,
    GGIRISHAREKET,
    URUNKABUL,
    URUNKABULHAR,
    PALET,
    IKMAL_DEPO_ISLEM,
    NONE;
}
