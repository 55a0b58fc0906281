/*
 * The server fields are read-only; only isClick and useName have setters, so screens change just
 * the row state.
 */
package com.braletor.watermuseum.domain;

/**
 * A coupon of the user; status "1" used, "2" usable, "3" expired. isClick and useName
 * are the state of its row on the booking screens.
 */
public class Coupon {

    private String id;
    private String name;
    private String price;
    private String endtime;
    private String status;
    /**
     * Starts false unless set, since a boolean field defaults to false.
     */
    private boolean isClick;
    /**
     * Starts null until setUseName is called.
     */
    private String useName;

    public boolean isClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The price stays a string; parsing it is left to the caller.
     */
    public String getPrice() {
        return price;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStatus() {
        return status;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }
}
