/*
 * Adds only the payment string to the status frame; it is null unless the answer carries reqData.
 */
package com.braletor.watermuseum.model;

/**
 * The payment order string for the payment SDK (Alipay order string or UnionPay tn).
 */
public class RepayEntity extends BaseEntity {

    private String reqData;

    public String getReqData() {
        return reqData;
    }
}
