/*
 * Declares the two order calls of the confirmation screen; each reports later through the given
 * callback instead of returning a value.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.OrderConfirmationCallBack;

/**
 * The order requests of the confirmation screen; values in the order the server reads them.
 */
public interface OrderConfirmationService {
    /**
     * The twelve order values are all strings passed by position, so swapping two of them still
     * compiles but sends the wrong value.
     */
    void addOrder(String wid, String type, String objIds, String objNums, String objDate, String useryhId,
                  String payId, String amount, String personname, String phone, String jdId, String isGroup,
                  OrderConfirmationCallBack orderConfirmationCallBack);

    void getOrderInfo(String orderId, OrderConfirmationCallBack orderConfirmationCallBack);
}
