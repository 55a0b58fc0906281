package com.braletor.watermuseum.controller;

public interface OnlineBookingController {
	/**
	 * getAttrInfo takes a single id string; all three methods return nothing.
	 */
	void getAttrInfo(String id);

	void getUseryhList(String userId, String status);

	void getCloseDate();
}
