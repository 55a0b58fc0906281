/*
 * Loads a user's order records one page at a time. getOrderList hands the request to the service
 * with this controller as the callback, and the two callback methods pass the outcome to the view.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.RecordsOfConsumptionCallBack;
import com.braletor.watermuseum.controller.RecordsOfConsumptionController;
import com.braletor.watermuseum.domain.Order;
import com.braletor.watermuseum.service.RecordsOfConsumptionService;
import com.braletor.watermuseum.view.RecordsOfConsumptionView;

import java.util.List;

import javax.inject.Inject;

public class RecordsOfConsumptionControllerImpl implements
		RecordsOfConsumptionController, RecordsOfConsumptionCallBack {

	private RecordsOfConsumptionView recordsOfConsumptionView;
	/**
	 * The adapter sets this just after the constructor returns, so calling getOrderList before
	 * injection is complete would hit a null service.
	 */
	@Inject
	RecordsOfConsumptionService recordsOfConsumptionService;

	@Inject
	public RecordsOfConsumptionControllerImpl(
			RecordsOfConsumptionView recordsOfConsumptionView) {
		this.recordsOfConsumptionView = recordsOfConsumptionView;
	}

	@Override
	public void getOrderList(String userId, String pageNum, String pageSize) {
		// The paging values stay strings and are passed on unchanged, with no range checks here.
		recordsOfConsumptionService.getOrderList(userId, pageNum, pageSize, this);

	}

	@Override
	public void onErrorResponse() {
		recordsOfConsumptionView.onErrorResponse();
	}

	@Override
	public void onSiccessResponse(List<Order> list) {
		recordsOfConsumptionView.onSiccessResponse(list);
	}
}
