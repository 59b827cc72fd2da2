/*
 * Declares a class with no fields or methods.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat;

public class SevkiyaUtil {

}
