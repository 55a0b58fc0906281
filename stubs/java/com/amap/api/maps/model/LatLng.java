/*
 * Stand-in for the AMap SDK's coordinate (com.amap.api.maps.model.LatLng), which can't be had.
 */
package com.amap.api.maps.model;

/**
 * A latitude and longitude in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
