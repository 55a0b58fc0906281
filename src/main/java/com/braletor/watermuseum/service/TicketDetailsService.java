package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.TicketDetailsCallBack;

public interface TicketDetailsService {
    void getOrderInfo(String orderid, TicketDetailsCallBack ticketDetailsCallBack);
    void cancelOrder(String orderid, TicketDetailsCallBack ticketDetailsCallBack);
    /**
     * refundTicket needs the orderid, a ticketid and a phone, while every other call here needs
     * only the orderid.
     */
    void refundTicket(String orderid, String ticketid, String phone, TicketDetailsCallBack ticketDetailsCallBack);
    void repay(String orderid, TicketDetailsCallBack ticketDetailsCallBack);
    void getNotUsedTicketList(String orderid, TicketDetailsCallBack ticketDetailsCallBack);
}
