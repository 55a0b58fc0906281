/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.layers;

/**
 * The map's background layer (it draws no source).
 */
public class BackgroundLayer extends Layer {

    public BackgroundLayer(String layerId) {
        super(layerId, null);
    }
}
