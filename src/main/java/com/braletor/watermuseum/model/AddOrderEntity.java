/*
 * Adds the new order's id and payment string to the status frame, and gives a one-line toString
 * that includes the full reqData.
 */
package com.braletor.watermuseum.model;

/**
 * A placed order: its id and the payment order string for the payment SDK.
 */
public class AddOrderEntity extends BaseEntity {

    /**
     * The field name is the JSON key Gson reads, so renaming it stops the value from being filled.
     */
    private String order_id;
    private String reqData;

    @Override
    public String toString() {
        return "AddOrderEntity{order_id='" + order_id + "', reqData='" + reqData + "'}";
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getReqData() {
        return reqData;
    }
}
