package com.braletor.watermuseum.controller;

public interface VisitRecordController {
	/**
	 * Keyed by the user id, as the coupon and order lookups are.
	 */
	void getRecord(String userId);
}
