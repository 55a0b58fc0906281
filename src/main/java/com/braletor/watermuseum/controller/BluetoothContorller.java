package com.braletor.watermuseum.controller;

public interface BluetoothContorller {

	/**
	 * Same request as BaseFAContorller; implementations pass the minors string through unchanged.
	 */
	void getYqInfo(String minors);

}
