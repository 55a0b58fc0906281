/*
 * Passes order creation and order lookup to the injected OrderConfirmationService, giving itself
 * as the callback. It passes the service's progress, success and error signals, and the returned
 * order entities, to the view unchanged. The view is set in the constructor and the service is
 * injected afterwards, so the service must not be used during construction.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.OrderConfirmationCallBack;
import com.braletor.watermuseum.controller.OrderConfirmationController;
import com.braletor.watermuseum.model.AddOrderEntity;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.service.OrderConfirmationService;
import com.braletor.watermuseum.view.OrderConfirmationView;

import javax.inject.Inject;

public class OrderConfirmationControllerImpl implements OrderConfirmationController, OrderConfirmationCallBack{

    private OrderConfirmationView orderConfirmationView;

    @Inject
    OrderConfirmationService orderConfirmationService;

    @Inject
    public OrderConfirmationControllerImpl(OrderConfirmationView orderConfirmationView) {
        this.orderConfirmationView = orderConfirmationView;
    }

    @Override
    public void addOrder(String wid, String type, String objIds, String objNums, String objDate, String useryhId, String payId, String amount, String personname, String phone, String jdId, String isGroup) {
        // The twelve order fields are passed in the order received, followed by this. All of them
        // are Strings, so swapping two of them at a call site still compiles, and the order has to
        // be kept in line with the service's parameters by hand.
        orderConfirmationService.addOrder(wid, type, objIds, objNums, objDate, useryhId, payId, amount, personname, phone, jdId, isGroup, this);
    }

    @Override
    public void getOrderInfo(String orderId) {
        // Null or empty orderId is forwarded as is; no validation happens in this class.
        orderConfirmationService.getOrderInfo(orderId, this);
    }

    @Override
    public void showProgress() {
        orderConfirmationView.showProgress();
    }

    @Override
    public void hideProgress() {
        orderConfirmationView.hideProgress();
    }

    /**
     * Both error callbacks carry no detail, so the view gets only the signal.
     */
    @Override
    public void onAddOrderError() {
        orderConfirmationView.onAddOrderError();
    }

    @Override
    public void onAddOrderSuccess(AddOrderEntity addOrderEntity) {
        orderConfirmationView.onAddOrderSuccess(addOrderEntity);
    }

    @Override
    public void onOrderInfoError() {
        orderConfirmationView.onOrderInfoError();
    }

    @Override
    public void onOrderInfoSuccess(GetOrderInfoEntity getOrderInfoEntity) {
        orderConfirmationView.onOrderInfoSuccess(getOrderInfoEntity);
    }
}
