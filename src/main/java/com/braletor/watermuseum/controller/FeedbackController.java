package com.braletor.watermuseum.controller;

public interface FeedbackController {

	/**
	 * Argument order is mobile, context, title; swapped Strings still compile silently.
	 */
	void addMessage(String mobile, String context, String title);

}
