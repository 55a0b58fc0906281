/*
 * Gives the default Bluetooth adapter's address, and an empty string when there is no adapter or
 * the call throws any RuntimeException, which includes SecurityException.
 */
package com.zalvania.util;

import android.bluetooth.BluetoothAdapter;

/**
 * Identifies the device in the statistics.
 */
public class Identifier {

    /**
     * @return the Bluetooth address of the device, or "" without an adapter
     */
    public static String getBLEMac() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter == null ? "" : adapter.getAddress();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
