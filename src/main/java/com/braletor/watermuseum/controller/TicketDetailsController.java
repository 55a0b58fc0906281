package com.braletor.watermuseum.controller;

public interface TicketDetailsController {

	void getOrderInfo(String orderId);

	void getNotUsedTicketList(String orderId);

	void repay(String orderId);

	/**
	 * gids and nums are comma-separated lists in plain Strings, one count per gid.
	 */
	void refundTicket(String orderId, String gids, String nums);

	void cancelOrder(String orderId);
}
