/*
 * A failure carries nothing; a success delivers the attractions as a list.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.Attractions;

import java.util.List;

/**
 * Answers of the attraction list.
 */
public interface BuyTicketCallBack {
    void onErrorResponse();
    void onSuccessResponse(List<Attractions> attractions);
}
