/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A source holding GeoJSON features (longitude/latitude).
 */
public class GeoJsonSource extends Source {
    /**
     * Kept but never read here; Mapbox uses these options, such as tolerance, when it tiles the
     * GeoJSON.
     */
    private final GeoJsonOptions options;
    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id) {
        this(id, (GeoJsonOptions) null);
    }

    public GeoJsonSource(String id, GeoJsonOptions options) {
        super(id);
        this.options = options;
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        this(id);
        setGeoJson(features);
    }

    public void setGeoJson(Feature feature) {
        features = Collections.singletonList(feature);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        features = new ArrayList<>(featureCollection.features());
    }

    /**
     * The features that pass the filter; a null filter gives them all. As in the SDK, only a source
     * added to a map's style answers: before that there are none.
     */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> result = new ArrayList<>();
        // Here each stored feature comes back once and whole; Mapbox queries loaded tiles, so it
        // may split or repeat features.
        for (Feature feature : features) {
            if (inStyle && (filter == null || Boolean.TRUE.equals(filter.evaluate(feature)))) {
                result.add(feature);
            }
        }
        return result;
    }
}
