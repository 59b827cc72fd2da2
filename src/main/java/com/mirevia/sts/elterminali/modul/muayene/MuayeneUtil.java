/*
 * Declares an empty class with no fields or methods.
 */
package com.mirevia.sts.elterminali.modul.muayene;

public class MuayeneUtil {
}
