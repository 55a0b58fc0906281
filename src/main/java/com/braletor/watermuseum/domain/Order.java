/*
 * Read-only strings with no setters; type and status are plain strings, so codes such as "1" and
 * "2" are matched as text, and order_amount and yxdate stay unparsed.
 */
package com.braletor.watermuseum.domain;

/**
 * An order of the user; type "1" ticket, "2" guide service.
 */
public class Order {

    private String id;
    private String type;
    private String order_name;
    private String yxdate;
    private String order_amount;
    private String status;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getYxdate() {
        return yxdate;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getStatus() {
        return status;
    }
}
