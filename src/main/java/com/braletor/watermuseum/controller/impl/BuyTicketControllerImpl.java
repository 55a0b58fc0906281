/*
 * Mediates between a BuyTicketView and BuyTicketService. getAttrList hands this object to the
 * service as its callback. The service answers through onSuccessResponse with a list of
 * Attractions or through onErrorResponse, and each is passed straight to the view. The view is set
 * in the constructor and the service is injected afterwards.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.BuyTicketCallBack;
import com.braletor.watermuseum.controller.BuyTicketController;
import com.braletor.watermuseum.domain.Attractions;
import com.braletor.watermuseum.service.BuyTicketService;
import com.braletor.watermuseum.view.BuyTicketView;

import java.util.List;

import javax.inject.Inject;

public class BuyTicketControllerImpl implements BuyTicketController, BuyTicketCallBack {

    private BuyTicketView buyTicketView;

    @Inject
    BuyTicketService buyTicketService;

    @Inject
    public BuyTicketControllerImpl(BuyTicketView buyTicketView) {
        super();
        this.buyTicketView = buyTicketView;
    }

    @Override
    public void onErrorResponse() {
        this.buyTicketView.onErrorResponse();
    }

    @Override
    public void onSuccessResponse(List<Attractions> attractions) {
        this.buyTicketView.onSuccessResponse(attractions);
    }

    @Override
    public void getAttrList() {
        buyTicketService.getAttrList(this);
    }

}
