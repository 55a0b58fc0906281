package com.braletor.watermuseum.controller;

public interface ServiceDetailsController {

    /**
     * All three operations key on orderNum alone, matching TicketDetailsController's signatures.
     */
    void getOrderInfo(String orderNum);
    void repay(String orderNum);
    void cancelOrder(String orderNum);
}
