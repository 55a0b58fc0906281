/*
 * Keeps a PaymentSuccessView received through its injected constructor and a PaymentSuccessService
 * that its adapter injects after construction.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.controller.PaymentSuccessController;
import com.braletor.watermuseum.service.PaymentSuccessService;
import com.braletor.watermuseum.view.PaymentSuccessView;

import javax.inject.Inject;

public class PaymentSuccessControllerImpl implements PaymentSuccessController {

    private PaymentSuccessView paymentSuccessView;

    @Inject
    PaymentSuccessService paymentSuccessService;

    @Inject
    public PaymentSuccessControllerImpl(PaymentSuccessView paymentSuccessView) {
        this.paymentSuccessView = paymentSuccessView;
    }
}
