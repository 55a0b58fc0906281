/*
 * The view is fixed by the constructor, while BluetoothService is assigned by field injection
 * afterwards, so the service reference is null on an instance created with new and never injected.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.BluetoothCallBack;
import com.braletor.watermuseum.controller.BluetoothContorller;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.service.BluetoothService;
import com.braletor.watermuseum.view.BluetoothView;

import javax.inject.Inject;

/**
 * Forwards audio-guide requests to BluetoothService and relays its replies unchanged to the view.
 */
public class BluetoothContorllerImp implements BluetoothContorller, BluetoothCallBack {

	private BluetoothView bluetoothView;

	@Inject
	BluetoothService bluetoothService;

	@Inject
	public BluetoothContorllerImp(BluetoothView bluetoothView) {
		super();
		this.bluetoothView = bluetoothView;
	}

	@Override
	public void onErrorResponse() {
		this.bluetoothView.onErrorResponse();
	}

	@Override
	public void onSuccessResponse(YqInfoEntity yqInfoEntity) {
		this.bluetoothView.onSuccessResponse(yqInfoEntity);
	}

	@Override
	public void getYqInfo(String minors) {
		// Passing this as the callback routes the later success or error reply back through the
		// two overrides above.
		bluetoothService.getYqInfo(this,minors);
	}

}
