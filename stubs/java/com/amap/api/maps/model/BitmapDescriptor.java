/*
 * Stand-in for the AMap SDK's marker icon (com.amap.api.maps.model.BitmapDescriptor), which can't
 * be had: an icon given by a drawable resource.
 */
package com.amap.api.maps.model;

/**
 * A marker icon.
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource of the icon. */
    public int getResourceId() {
        return resourceId;
    }
}
