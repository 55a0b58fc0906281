/*
 * Stand-in for the AMap SDK's marker icon (com.amap.api.maps.model.BitmapDescriptor), which can't
 * be had: the stand-in map draws no icon, so it holds nothing.
 */
package com.amap.api.maps.model;

/**
 * A marker icon.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
