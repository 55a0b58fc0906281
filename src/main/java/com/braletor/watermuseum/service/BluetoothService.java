/*
 * Looks up info for a minors string and reports through BluetoothCallBack.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.BluetoothCallBack;

public interface BluetoothService {
    void getYqInfo(BluetoothCallBack bluetoothCallBack, String minors);
}
