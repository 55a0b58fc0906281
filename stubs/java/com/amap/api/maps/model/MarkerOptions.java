/*
 * Stand-in for the AMap SDK's marker settings (com.amap.api.maps.model.MarkerOptions), which can't
 * be had: the settings the app makes, kept for the marker.
 */
package com.amap.api.maps.model;

/**
 * Settings of a marker to add.
 */
public class MarkerOptions {

    LatLng position;
    String title;
    boolean perspective;
    boolean draggable;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        this.perspective = perspective;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
