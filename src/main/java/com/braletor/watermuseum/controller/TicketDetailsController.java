package com.braletor.watermuseum.controller;

public interface TicketDetailsController {

	void getOrderInfo(String orderNum);

	void getNotUsedTicketList(String orderNum);

	void repay(String orderNum);

	/**
	 * refundArr is a plain String; orderNum comes last here, first elsewhere.
	 */
	void refundTicket(String refundReason, String refundArr, String orderNum);

	void cancelOrder(String orderNum);
}
