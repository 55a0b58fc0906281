/*
 * Empty marker type for a view, with no callbacks declared.
 */
package com.braletor.watermuseum.view;

public interface BluetoothMapView {
}
