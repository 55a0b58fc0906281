package com.braletor.watermuseum.controller;

public interface HomePageController {
	/**
	 * Three String parameters in order, flag, name order; mix-ups compile fine.
	 */
	void getActivityList(String order, String flag, String name);
}
