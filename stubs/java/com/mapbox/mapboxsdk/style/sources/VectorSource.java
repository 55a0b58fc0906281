/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of vector tiles given by a TileJSON address. The stand-in fetches no tiles, so it holds
 * no features.
 */
public class VectorSource extends Source {
    private final String url;

    public VectorSource(String id, String url) {
        super(id);
        this.url = url;
    }

    public List<Feature> querySourceFeatures(String[] sourceLayerIds, Expression filter) {
        return new ArrayList<>();
    }
}
