/*
 * Stand-in for the AMap SDK's control settings (com.amap.api.maps.UiSettings), which can't be had:
 * the stand-in map view has no controls or gestures, so the settings are taken and change nothing.
 */
package com.amap.api.maps;

/**
 * Which map controls and gestures are on.
 */
public class UiSettings {

    /**
     * Ignored here; in the SDK each setter toggles its control.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
