/*
 * Read-only holder filled by reflection, with one nested list of Good lines. Every amount, date
 * and status is a string, and the getters return fields as stored, so goodslist comes back as the
 * same list or null.
 */
package com.braletor.watermuseum.domain;

import java.util.List;

/**
 * The details of an order; pay_status "1" paid, "2" unpaid; order_status as the server
 * sets it.
 */
public class OrderDetails {

    private String order_name;
    private String personname;
    private String phone;
    private String sn;
    private String add_time;
    private String yxdate;
    private String pay_status;
    private String order_status;
    private List<Good> goodslist;
    private String totoal_amount;
    private String yh_fee;
    private String discount_fee;
    private String order_amount;
    private String status;
    private String pay_id;
    private String jd_id;

    /**
     * Prints only sn, the two statuses and order_amount, leaving out the person's name and phone
     * and the goods.
     */
    @Override
    public String toString() {
        return "OrderDetails{sn='" + sn + "', order_status='" + order_status + "', pay_status='" + pay_status
                + "', order_amount='" + order_amount + "'}";
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getPersonname() {
        return personname;
    }

    public String getPhone() {
        return phone;
    }

    public String getSn() {
        return sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getYxdate() {
        return yxdate;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Returns the stored list itself, so a change made through it changes this object.
     */
    public List<Good> getGoodslist() {
        return goodslist;
    }

    public String getTotoal_amount() {
        return totoal_amount;
    }

    public String getYh_fee() {
        return yh_fee;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getStatus() {
        return status;
    }

    /**
     * pay_id and jd_id are returned as stored strings, null when absent.
     */
    public String getPay_id() {
        return pay_id;
    }

    public String getJd_id() {
        return jd_id;
    }
}
