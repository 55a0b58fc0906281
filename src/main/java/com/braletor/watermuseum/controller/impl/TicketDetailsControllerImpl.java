/*
 * Connects the ticket-details screen to its service. Each request method hands the order id to
 * TicketDetailsService, with this object as the callback. Each callback method relays its outcome
 * unchanged to TicketDetailsView. The view arrives through the constructor, but the service is set
 * on the field afterwards, so requests only work once member injection has run.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.TicketDetailsCallBack;
import com.braletor.watermuseum.controller.TicketDetailsController;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RefundEntity;
import com.braletor.watermuseum.model.RepayEntity;
import com.braletor.watermuseum.service.TicketDetailsService;
import com.braletor.watermuseum.view.TicketDetailsView;

import javax.inject.Inject;

public class TicketDetailsControllerImpl implements TicketDetailsController, TicketDetailsCallBack {

    /**
     * Package-private so the injection adapter in the same package can assign it after
     * construction; it is null until then.
     */
    @Inject TicketDetailsService ticketDetailsService;

    /**
     * Receives every result and error that the callback methods below are handed, with nothing
     * stored or altered on the way.
     */
    private TicketDetailsView ticketDetailsView;


    @Inject
    public TicketDetailsControllerImpl(TicketDetailsView ticketDetailsView) {
        this.ticketDetailsView = ticketDetailsView;
    }

    @Override
    public void getOrderInfo(String orderId) {
        // Passing this lets the service report back through the callback methods further down
        // instead of returning a value.
        ticketDetailsService.getOrderInfo(orderId, this);
    }

    @Override
    public void getNotUsedTicketList(String orderId) {
        ticketDetailsService.getNotUsedTicketList(orderId, this);
    }

    @Override
    public void cancelOrder(String orderId) {
        ticketDetailsService.cancelOrder(orderId, this);
    }

    @Override
    public void repay(String orderId) {
        ticketDetailsService.repay(orderId, this);
    }


    @Override
    public void refundTicket(String orderId, String gids, String nums) {
        // gids and nums pass through as strings untouched; nothing here parses or checks them.
        ticketDetailsService.refundTicket(orderId, gids, nums , this);
    }

    @Override
    public void onOrderInfoError() {
        // The error callbacks carry no details, so the view only learns that the order lookup
        // failed.
        ticketDetailsView.onOrderInfoError();
    }

    @Override
    public void onOrderInfoSuccess(GetOrderInfoEntity infoEntity) {
        ticketDetailsView.onOrderInfoSuccess(infoEntity);
    }

    @Override
    public void onCancelOrderError() {
        ticketDetailsView.onCancelOrderError();
    }

    @Override
    public void onCancelOrderSuccess() {
        ticketDetailsView.onCancelOrderSuccess();
    }

    @Override
    public void onRefundOrderInfoError(String msg) {
        // msg is handed on exactly as received, with no default text put in its place.
        ticketDetailsView.onRefundOrderInfoError(msg);
    }

    @Override
    public void onRefundOrderINfoSuccess(RefundEntity infoEntity) {
        ticketDetailsView.onRefundOrderINfoSuccess(infoEntity);
    }

    @Override
    public void onRefundOrderError(String msg) {
        ticketDetailsView.onRefundOrderError(msg);
    }

    @Override
    public void onRefundOrderSuccess() {
        ticketDetailsView.onRefundOrderSuccess();
    }

    @Override
    public void onRepayError() {
        ticketDetailsView.onRepayError();
    }

    @Override
    public void onRepaySuccess(RepayEntity repayEntity) {
        ticketDetailsView.onRepaySuccess(repayEntity);
    }
}
