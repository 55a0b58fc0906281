/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.braletor.watermuseum.controller;

public interface BluetoothMapContorller {

}
