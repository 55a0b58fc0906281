/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A line drawn over the map: its points and colour.
 */
public class Polyline {
    List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
}
