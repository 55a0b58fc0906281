/*
 * Carries one attraction ticket as read-only strings; with no setters or constructor, its private
 * fields can only be filled by reflection, as a JSON parser does.
 */
package com.braletor.watermuseum.domain;

/**
 * A ticket of an attraction; tickettype "1" adult, "2" group, "3" half price.
 */
public class Ticket {

    private String id;
    private String tickettype;
    private String price;
    private String remark;

    public String getId() {
        return id;
    }

    public String getTickettype() {
        return tickettype;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }
}
