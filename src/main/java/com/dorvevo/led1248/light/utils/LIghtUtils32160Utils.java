/*
 * Declares an empty utility class with no fields or methods.
 */
package com.dorvevo.led1248.light.utils;

public class LIghtUtils32160Utils {
}
