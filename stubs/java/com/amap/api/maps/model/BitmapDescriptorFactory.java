/*
 * Stand-in for the AMap SDK's icon factory (com.amap.api.maps.model.BitmapDescriptorFactory),
 * which can't be had.
 */
package com.amap.api.maps.model;

/**
 * Makes marker icons.
 */
public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** An icon from a drawable resource. */
    public static BitmapDescriptor fromResource(int resourceId) {
        // Ignores the resource, unlike the SDK.
        return new BitmapDescriptor();
    }
}
