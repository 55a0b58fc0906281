/*
 * Declares three void requests: coupons by user and status, the attraction list, and closing
 * dates.
 */
package com.braletor.watermuseum.controller;

public interface TheTicketController {

    void getUseryhList(String userId, String status);

    void getAttrList();

    void getCloseDate();

}
