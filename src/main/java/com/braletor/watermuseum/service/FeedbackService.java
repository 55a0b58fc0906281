/*
 * Sends one message made of phone, email and content, and FeedbackCallBack gets the outcome.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.FeedbackCallBack;

public interface FeedbackService {

    void addMessage(String phone, String email, String content, FeedbackCallBack feedbackCallBack);
}
