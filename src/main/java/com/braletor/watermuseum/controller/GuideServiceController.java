package com.braletor.watermuseum.controller;

public interface GuideServiceController {
    /**
     * Shares getUseryhList and getCloseDate signatures with OnlineBookingController and
     * TheTicketController.
     */
    void getUseryhList(String status, String userid);

    void getExplainList(String id);

    void getCloseDate();
}
