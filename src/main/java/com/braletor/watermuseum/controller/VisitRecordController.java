package com.braletor.watermuseum.controller;

public interface VisitRecordController {
	/**
	 * Keyed by openid, not userid as in the coupon and order lookups.
	 */
	void getRecord(String openid);
}
