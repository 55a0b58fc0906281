/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Makes camera updates.
 */
public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                return cameraPosition;
            }
        };
    }
}
