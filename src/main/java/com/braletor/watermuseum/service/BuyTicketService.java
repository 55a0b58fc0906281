/*
 * Fetches the attr list with no arguments, and results arrive through BuyTicketCallBack.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.BuyTicketCallBack;

public interface BuyTicketService {
    void getAttrList(BuyTicketCallBack buyTicketCallBack);
}
