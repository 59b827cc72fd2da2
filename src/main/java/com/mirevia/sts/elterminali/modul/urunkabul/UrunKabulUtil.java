/*
 * Declares an empty public class with no fields or methods.
 */
package com.mirevia.sts.elterminali.modul.urunkabul;

public class UrunKabulUtil {
}
