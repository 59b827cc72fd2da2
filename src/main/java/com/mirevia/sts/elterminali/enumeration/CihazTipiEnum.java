/*
 * Two constants plus Values, which repeats their names as compile-time String constants for places
 * such as annotations and switch cases that require constants.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum CihazTipiEnum {
    PRINTER, TERMINAL;

    public static class Values {

        public static final String PRINTER = "PRINTER";
        public static final String TERMINAL = "TERMINAL";

    }
}
