/*
 * Stand-in for the AMap SDK's map (com.amap.api.maps.AMap), whose renderer is native and can't be
 * had: the camera, markers and settings draw nothing; an info window shown by a marker is put on
 * the map view, built from the adapter set by then, and built again when an adapter is set, as the
 * SDK draws the window on the map's next frame.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * The map of one MapView.
 */
public class AMap {

    /**
     * Builds the view of a marker's info window: getInfoWindow for the whole window, else
     * getInfoContents for its content.
     */
    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private Marker shownMarker;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Sets the adapter; the info window shown, if any, is built again from it. */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
        if (shownMarker != null) {
            showInfoWindow(shownMarker);
        }
    }

    /** The stand-in draws no map, so the camera move has nothing to show. */
    public void animateCamera(CameraUpdate update) {
    }

    /**
     * The options are ignored, so the marker has no position or icon here, unlike the SDK, which
     * draws the marker they describe.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(this);
    }

    /**
     * Puts the info window of the marker on the map view, in place of any shown before. Without an
     * adapter, or when it builds no view, nothing is shown until an adapter is set.
     */
    public void showInfoWindow(Marker marker) {
        shownMarker = marker;
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        mapView.showInfoWindow(window);
    }
}
