/*
 * Stores a map view passed to the constructor and receives BluetoothService by field injection
 * after construction. It declares no methods of its own, and because it is concrete it inherits no
 * abstract ones from its two interfaces.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.BluetoothMapCallBack;
import com.braletor.watermuseum.controller.BluetoothMapContorller;
import com.braletor.watermuseum.service.BluetoothService;
import com.braletor.watermuseum.view.BluetoothMapView;

import javax.inject.Inject;

public class BluetoothMapContorllerImpl implements BluetoothMapContorller, BluetoothMapCallBack {

	private BluetoothMapView bluetoothMapView;

	@Inject
	BluetoothService bluetoothService;

	@Inject
	public BluetoothMapContorllerImpl(BluetoothMapView bluetoothMapView) {
		super();
		this.bluetoothMapView = bluetoothMapView;
	}

}
