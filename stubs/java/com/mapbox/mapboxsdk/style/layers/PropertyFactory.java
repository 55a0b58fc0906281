/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Layers, sources and their settings are kept in memory.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Locale;

/**
 * Makes layer properties. Colours are kept as "rgba(r, g, b, a)" strings, as the style holds them.
 */
public class PropertyFactory {

    public static PropertyValue<Float> fillExtrusionOpacity(Float value) {
        return new PropertyValue<>("fill-extrusion-opacity", value);
    }

    public static PropertyValue<String> backgroundColor(int value) {
        return new PropertyValue<>("background-color", colorToRgbaString(value));
    }

    public static PropertyValue<Boolean> symbolAvoidEdges(Boolean value) {
        return new PropertyValue<>("symbol-avoid-edges", value);
    }

    public static PropertyValue<String> fillColor(int value) {
        return new PropertyValue<>("fill-color", colorToRgbaString(value));
    }

    public static PropertyValue<Expression> fillColor(Expression expression) {
        return new PropertyValue<>("fill-color", expression);
    }

    public static PropertyValue<String> lineColor(int value) {
        return new PropertyValue<>("line-color", colorToRgbaString(value));
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconRotate(Expression expression) {
        return new PropertyValue<>("icon-rotate", expression);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static String colorToRgbaString(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)",
                (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, ((color >> 24) & 0xFF) / 255.0f);
    }
}
