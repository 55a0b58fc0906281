/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.braletor.watermuseum.utils;

public class RQCodeUtils {
}
