package com.braletor.watermuseum.controller;

public interface OnlineBookingController {
	/**
	 * getAttrInfo takes a single attraction id string; all three methods return nothing.
	 */
	void getAttrInfo(String attrId);

	void getUseryhList(String userId, String status);

	void getCloseDate();
}
