/*
 * Blank test after trim, which drops every character at or below U+0020, so tabs and newlines
 * alone count as blank.
 */
package com.zalvania.mapsdk.utils;

/**
 * String checks of the map SDK.
 */
public class StringUtil {

    /**
     * @return true for null or a string of blanks only
     */
    public static boolean isNull(String value) {
        return value == null || value.trim().isEmpty();
    }
}
