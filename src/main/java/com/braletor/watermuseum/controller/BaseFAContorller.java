/*
 * Declares one void request keyed by a minors string; replies arrive through callbacks.
 */
package com.braletor.watermuseum.controller;

public interface BaseFAContorller {

	void getYqInfo(String minors);

}
