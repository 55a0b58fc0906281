package com.braletor.watermuseum.controller;

public interface FeedbackController {

	/**
	 * Argument order is phone, email, content; swapped Strings still compile silently.
	 */
	void addMessage(String phone, String email, String content);

}
