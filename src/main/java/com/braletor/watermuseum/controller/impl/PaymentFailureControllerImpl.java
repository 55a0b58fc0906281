/*
 * Keeps a PaymentFailureView received through its injected constructor and a PaymentFailureService
 * that its adapter injects after construction.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.controller.PaymentFailureController;
import com.braletor.watermuseum.service.PaymentFailureService;
import com.braletor.watermuseum.view.PaymentFailureView;

import javax.inject.Inject;

public class PaymentFailureControllerImpl implements PaymentFailureController {

    private PaymentFailureView paymentFailureView;

    @Inject
    PaymentFailureService paymentFailureService;

    @Inject
    public PaymentFailureControllerImpl(PaymentFailureView paymentFailureView) {
        this.paymentFailureView = paymentFailureView;
    }
}
