/*
 * Implements the method-less BluetoothMapService, so the class body needs no methods.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.service.BluetoothMapService;

public class BluetoothMapServiceImpl implements BluetoothMapService {
}
