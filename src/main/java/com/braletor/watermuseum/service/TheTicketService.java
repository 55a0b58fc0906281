/*
 * getCloseDate and getAttrList take only TheTicketCallBack, while getUseryhList also needs a user
 * id and a status.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.TheTicketCallBack;

public interface TheTicketService {
    void getCloseDate(TheTicketCallBack theTicketCallBack);
    void getAttrList(TheTicketCallBack theTicketCallBack);
    void getUseryhList(String userId, String status, TheTicketCallBack theTicketCallBack);
}
