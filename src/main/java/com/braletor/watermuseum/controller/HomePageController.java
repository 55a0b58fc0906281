package com.braletor.watermuseum.controller;

public interface HomePageController {
	/**
	 * Three String parameters in pageNum, pageSize, userId order; mix-ups compile fine.
	 */
	void getActivityList(String pageNum, String pageSize, String userId);
}
