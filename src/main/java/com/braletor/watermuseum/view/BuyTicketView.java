/*
 * Receives the loaded Attractions list on success, or a failure callback with no details.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.Attractions;

import java.util.List;

public interface BuyTicketView {
    void onSuccessResponse(List<Attractions> attractions);
    void onErrorResponse();
}
