/*
 * Stand-in for the AMap SDK's marker (com.amap.api.maps.model.Marker), which can't be had: a
 * marker kept in memory; showing its info window puts the window view on the map view.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A marker on the map.
 */
public class Marker {

    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public boolean isDraggable() {
        return options.draggable;
    }

    /** Shows the marker's info window, built by the map's info window adapter. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
