/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.maps;

/**
 * Told when the map can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
