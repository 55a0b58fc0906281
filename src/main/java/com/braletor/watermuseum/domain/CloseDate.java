/*
 * Both fields are read-only; for example, code "1003" with value "1,3" names Monday and Wednesday.
 */
package com.braletor.watermuseum.domain;

/**
 * Closed days: code "1003" holds week days (0 = Sunday), "1004" holds yyyy-MM-dd dates,
 * both comma separated.
 */
public class CloseDate {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
