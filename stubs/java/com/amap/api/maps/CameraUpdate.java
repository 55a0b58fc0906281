/*
 * Stand-in for the AMap SDK's camera move (com.amap.api.maps.CameraUpdate), which can't be had: a
 * target and zoom level.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * A camera move.
 */
public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
