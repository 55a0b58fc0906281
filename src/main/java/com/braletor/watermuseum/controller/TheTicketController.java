package com.braletor.watermuseum.controller;

public interface TheTicketController {

    /**
     * Each method here matches a signature declared in a sibling controller.
     */
    void getUseryhList(String status, String userid);

    void getAttrList();

    void getCloseDate();

}
