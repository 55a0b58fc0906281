package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.TicketDetailsCallBack;

public interface TicketDetailsService {
    void getOrderInfo(String orderId, TicketDetailsCallBack ticketDetailsCallBack);
    void cancelOrder(String orderId, TicketDetailsCallBack ticketDetailsCallBack);
    /**
     * refundTicket needs the order id, the ticket gids and their counts, while every other call
     * here needs only the order id.
     */
    void refundTicket(String orderId, String gids, String nums, TicketDetailsCallBack ticketDetailsCallBack);
    void repay(String orderId, TicketDetailsCallBack ticketDetailsCallBack);
    void getNotUsedTicketList(String orderId, TicketDetailsCallBack ticketDetailsCallBack);
}
