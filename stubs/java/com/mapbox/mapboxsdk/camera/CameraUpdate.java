/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * A change of the camera.
 */
public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
