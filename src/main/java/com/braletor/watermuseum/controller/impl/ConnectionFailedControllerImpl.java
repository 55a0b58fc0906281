package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.ConnectionFailedCallBack;
import com.braletor.watermuseum.controller.ConnectionFailedController;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.service.ConnectionFailedService;
import com.braletor.watermuseum.view.ConnectionFailedView;

import javax.inject.Inject;

/**
 * Passes a user's Wi-Fi lookup to ConnectionFailedService and relays the Wi-Fi result or error to the
 * view.
 */
public class ConnectionFailedControllerImpl implements ConnectionFailedController, ConnectionFailedCallBack {

	private ConnectionFailedView connectionFailedView;

	@Inject
	ConnectionFailedService connectionFailedService;

	@Inject
	public ConnectionFailedControllerImpl(ConnectionFailedView connectionFailedView) {
		super();
		this.connectionFailedView = connectionFailedView;
	}

	@Override
	public void getWiFi(String userId) {
		// The user id comes first and the callback last, unlike getYqInfo calls, which pass the
		// callback first.
		connectionFailedService.getWiFi(userId,this);
	}

	@Override
	public void onGetWiFiErrorResponse() {
		connectionFailedView.onGetWiFiErrorResponse();
	}

	@Override
	public void onGetWiFiSuccess(GetWiFiEntity getWiFiEntity) {
		connectionFailedView.onGetWiFiSuccess(getWiFiEntity);
	}

}
