/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.sources;

/**
 * A source of map data, known by its id.
 */
public abstract class Source {
    private final String id;
    /** Set once the source is added to a map's style: only then does it answer queries. */
    boolean inStyle;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The stand-in's own: MapboxMap tells the source that it is added to the map's style. */
    public void addToStyle() {
        inStyle = true;
    }
}
