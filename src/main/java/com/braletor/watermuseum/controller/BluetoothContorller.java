package com.braletor.watermuseum.controller;

public interface BluetoothContorller {

	/**
	 * Same request as BaseFAContorller; implementations pass the floor string through unchanged.
	 */
	void getYqInfo(String floor);

}
