/*
 * Stand-in for the AMap SDK's marker settings (com.amap.api.maps.model.MarkerOptions), which can't
 * be had: the stand-in map draws no marker, so the settings the app makes are taken and not kept.
 */
package com.amap.api.maps.model;

/**
 * Settings of a marker to add.
 */
public class MarkerOptions {

    /**
     * Setters ignore their argument here; AMap's MarkerOptions keeps each setting.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
