/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A style layer: its id, the source it draws, its filter and its properties.
 */
public abstract class Layer {
    private final String id;
    private final String sourceId;
    private Expression filter;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }

    /**
     * The value last set for a property name, or null.
     */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Here every layer takes a filter, BackgroundLayer included; in Mapbox only the layer types
     * that draw a source have setFilter.
     */
    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    public Expression getFilter() {
        return filter;
    }
}
