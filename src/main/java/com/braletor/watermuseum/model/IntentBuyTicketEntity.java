/*
 * Models the ticket answer as a two-level tree: attractions in infolist, each holding its tickets
 * in ticketList. Unlike the other answer types, every level has a public setter per field. The
 * nested classes are public and static, so the parser can create them without an outer instance.
 * Callers walk infolist, then each getTicketList, and must null-check both lists, since a missing
 * key leaves them null.
 */
package com.braletor.watermuseum.model;

import java.util.List;

/**
 * The attractions with their tickets, as the ticket screen reads them. It is parsed with
 * fastjson, which fills it through the public setters.
 */
public class IntentBuyTicketEntity extends BaseEntity {

    private List<InfolistBean> infolist;

    public List<InfolistBean> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<InfolistBean> infolist) {
        this.infolist = infolist;
    }

    /**
     * An attraction and its tickets.
     */
    public static class InfolistBean {
        /**
         * An int here, matching the ticket's attr_id type, while the ticket's own id is a string.
         */
        private int id;
        private String name;
        private List<TicketListBean> ticketList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TicketListBean> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<TicketListBean> ticketList) {
            this.ticketList = ticketList;
        }

        /**
         * A ticket: tickettype "1" adult, "2" group, "3" half price; is_buy "2" means sold out.
         */
        public static class TicketListBean {
            /**
             * Kept as a string, unlike attr_id, so comparing ticket ids needs equals rather than
             * number arithmetic.
             */
            private String id;
            private int attr_id;
            /**
             * A string like is_buy, so checks against "1", "2" or "3" must use equals; a mistyped
             * value matches none of the three.
             */
            private String tickettype;
            /**
             * A float here but a String in Ticket, so the same price is read into different types
             * by the two classes; arithmetic on it carries float rounding.
             */
            private float price;
            private String remark;
            /**
             * Compared as text; any value other than "2" counts as buyable.
             */
            private String is_buy;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(int attr_id) {
                this.attr_id = attr_id;
            }

            public String getTickettype() {
                return tickettype;
            }

            public void setTickettype(String tickettype) {
                this.tickettype = tickettype;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(String is_buy) {
                this.is_buy = is_buy;
            }
        }
    }
}
