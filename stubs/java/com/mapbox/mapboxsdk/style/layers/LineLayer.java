/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.layers;

/**
 * A line layer drawing the features of one source.
 */
public class LineLayer extends Layer {

    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
