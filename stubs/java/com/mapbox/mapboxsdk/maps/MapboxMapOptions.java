/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.maps;

/**
 * Settings of a map view.
 */
public class MapboxMapOptions {
    /**
     * Stored here and never read; Mapbox applies these settings to the map view.
     */
    private boolean textureMode;
    private boolean attributionEnabled = true;
    private String localIdeographFontFamily;

    public MapboxMapOptions textureMode(boolean textureMode) {
        this.textureMode = textureMode;
        return this;
    }

    public MapboxMapOptions attributionEnabled(boolean enabled) {
        this.attributionEnabled = enabled;
        return this;
    }

    public MapboxMapOptions localIdeographFontFamily(String fontFamily) {
        this.localIdeographFontFamily = fontFamily;
        return this;
    }
}
