/*
 * Declares three void lookups: coupons by user and status, explanations by user, and closing
 * dates.
 */
package com.braletor.watermuseum.controller;

public interface GuideServiceController {
    void getUseryhList(String userId, String status);

    void getExplainList(String userId);

    void getCloseDate();
}
