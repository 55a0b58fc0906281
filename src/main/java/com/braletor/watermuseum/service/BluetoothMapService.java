/*
 * Declares no methods, and BluetoothMapServiceImpl implements it with an empty body.
 */
package com.braletor.watermuseum.service;

public interface BluetoothMapService {
}
