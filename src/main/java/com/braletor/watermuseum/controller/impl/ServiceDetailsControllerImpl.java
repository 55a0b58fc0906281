/*
 * Handles one order's details through three requests keyed by order id: load info, cancel and
 * repay. Each request goes to the service with this controller as the callback. The service
 * answers through a matching error or success method, and that method forwards the answer straight
 * to the view, which decides how to show each outcome.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.ServiceDetailsCallBack;
import com.braletor.watermuseum.controller.ServiceDetailsController;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RepayEntity;
import com.braletor.watermuseum.service.ServiceDetailsService;
import com.braletor.watermuseum.view.ServiceDetailsView;

import javax.inject.Inject;

public class ServiceDetailsControllerImpl implements ServiceDetailsController,
		ServiceDetailsCallBack {

	private ServiceDetailsView serviceDetailsView;
	/**
	 * The adapter fills this in after the constructor runs, so no request method works until
	 * injection is complete.
	 */
	@Inject
	ServiceDetailsService serviceDetailsService;

	@Inject
	public ServiceDetailsControllerImpl(ServiceDetailsView serviceDetailsView) {
		this.serviceDetailsView = serviceDetailsView;
	}

	@Override
	public void getOrderInfo(String orderId) {
		// The order id goes through unchanged, with no null or empty check here.
		serviceDetailsService.getOrderInfo(orderId, this);
	}

	@Override
	public void cancelOrder(String orderId) {
		serviceDetailsService.cancelOrder(orderId, this);
	}

	@Override
	public void repay(String orderId) {
		serviceDetailsService.repay(orderId, this);
	}

	@Override
	public void onOrderInfoError() {
		serviceDetailsView.onOrderInfoError();
	}

	@Override
	public void onOrderInfoSuccess(GetOrderInfoEntity mEntity) {
		serviceDetailsView.onOrderInfoSuccess(mEntity);
	}

	@Override
	public void onCancelOrderError() {
		serviceDetailsView.onCancelOrderError();
	}

	@Override
	public void onCancelOrderSuccess() {
		serviceDetailsView.onCancelOrderSuccess();
	}

	@Override
	public void onRepayError() {
		serviceDetailsView.onRepayError();
	}

	/**
	 * A repay success hands an entity to the view, while a cancel success carries no data.
	 */
	@Override
	public void onRepaySuccess(RepayEntity mEntity) {
		serviceDetailsView.onRepaySuccess(mEntity);
	}

}
