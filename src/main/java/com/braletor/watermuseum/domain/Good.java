/*
 * Read-only strings with no setters; count and price stay text, so a caller parses them before any
 * arithmetic.
 */
package com.braletor.watermuseum.domain;

/**
 * One line of an order: goods id, name, count and price.
 */
public class Good {

    private String id;
    private String obj_name;
    private String num;
    private String price;

    public String getId() {
        return id;
    }

    public String getObj_name() {
        return obj_name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
