package com.braletor.watermuseum.controller;

public interface ServiceDetailsController {

    /**
     * All three operations key on orderId alone, matching TicketDetailsController's signatures.
     */
    void getOrderInfo(String orderId);
    void repay(String orderId);
    void cancelOrder(String orderId);
}
