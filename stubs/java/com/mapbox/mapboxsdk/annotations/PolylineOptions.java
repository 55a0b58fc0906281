/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Arrays;

/**
 * Builds a polyline.
 */
public final class PolylineOptions {
    private final Polyline polyline = new Polyline();

    public PolylineOptions color(int color) {
        polyline.color = color;
        return this;
    }

    public PolylineOptions add(LatLng... points) {
        polyline.points.addAll(Arrays.asList(points));
        return this;
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
