package com.braletor.watermuseum.callback;

/**
 * Answers for the indoor map screen; it asks the server nothing yet.
 */
public interface BluetoothMapCallBack {
}
