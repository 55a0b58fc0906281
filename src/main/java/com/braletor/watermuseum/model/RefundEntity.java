/*
 * Adds one order's refundable ticket groups to the status frame; ticketlist is null when the
 * answer lacks the key.
 */
package com.braletor.watermuseum.model;

import java.util.List;

/**
 * The unused tickets of an order that can be refunded.
 */
public class RefundEntity extends BaseEntity {

    private List<TicketlistBean> ticketlist;

    /**
     * Unused tickets of one kind in an order; num is how many to refund.
     */
    public static class TicketlistBean {
        /**
         * The group id stays a string as the server sends it, so it can be handed back without
         * conversion.
         */
        private String gid;
        private int num;
        /**
         * Price of one ticket in the group, as a float, so totals built from it carry float
         * rounding.
         */
        private float price;
        private String name;
        private String tickettypename;

        public String getGid() {
            return gid;
        }

        public int getNum() {
            return num;
        }

        public float getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getTickettypename() {
            return tickettypename;
        }

        /**
         * The only setter, so num is the one field that may change after parsing, for example to
         * lower the count before a refund is asked.
         */
        public void setNum(int num) {
            this.num = num;
        }
    }

    public List<TicketlistBean> getTicketlist() {
        return ticketlist;
    }
}
