/*
 * Printer type constants whose public value field must equal the constant name, with Values giving
 * the same names as compile-time String constants.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum PrinterTipiEnum {
    BARKOD("BARKOD"), MATRIX("MATRIX"), PORTATIF("PORTATIF");

    public String value;

    PrinterTipiEnum(String value) {
        // Checked as each constant is built; a mismatch throws during enum initialisation, so the
        // whole class fails to load rather than carrying a wrong value.
        if (this.name().equals(value)) {
            this.value = value;
        } else {
            throw new IllegalArgumentException("TerminalTipiEnum ismi ve value ayni olmali");
        }

    }

    public static class Values {

        public static final String BARKOD = "BARKOD";
        public static final String MATRIX = "MATRIX";
        public static final String PORTATIF = "PORTATIF";

    }
}
