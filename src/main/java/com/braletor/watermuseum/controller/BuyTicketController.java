/*
 * Declares one argument-free, void request for the attraction list.
 */
package com.braletor.watermuseum.controller;

public interface BuyTicketController {

    void getAttrList();

}
