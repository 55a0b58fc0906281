/*
 * Both constructors store their arguments as given, and the shorter one passes a null title. total
 * is kept exactly as passed and is never derived from price times count.
 */
package com.braletor.watermuseum.domain;

import java.io.Serializable;

/**
 * One line of the order being confirmed: what is bought, the unit price, how many and the
 * shown total. It travels to the confirmation screen in an intent.
 */
public class OrderItem implements Serializable {

    private String title;
    private String name;
    /**
     * price has no getter, so once built, an item exposes only title, name, count and total.
     */
    private float price;
    private float count;
    private String total;

    public OrderItem(String name, float price, float count, String total) {
        this(null, name, price, count, total);
    }

    public OrderItem(String title, String name, float price, float count, String total) {
        this.title = title;
        this.name = name;
        this.price = price;
        this.count = count;
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public float getCount() {
        return count;
    }

    public String getTotal() {
        return total;
    }
}
