/*
 * Stand-in for the AMap SDK's marker (com.amap.api.maps.model.Marker), which can't be had: a
 * marker that draws nothing; showing its info window puts the window view on the map view.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A marker on the map.
 */
public class Marker {

    private final AMap map;

    public Marker(AMap map) {
        this.map = map;
    }

    /** Shows the marker's info window, built by the map's info window adapter. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
