/*
 * Stand-in for the AMap SDK's camera move factory (com.amap.api.maps.CameraUpdateFactory), which
 * can't be had.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Makes camera moves.
 */
public class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** A move to the target at the zoom level. */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        // Drops target and zoom, unlike the SDK.
        return new CameraUpdate();
    }
}
