/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

/**
 * Options of a GeoJSON source.
 */
public class GeoJsonOptions extends HashMap<String, Object> {

    public GeoJsonOptions withTolerance(float tolerance) {
        this.put("tolerance", tolerance);
        return this;
    }
}
