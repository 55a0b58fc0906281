/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.maps.widgets;

import android.content.Context;
import android.widget.ImageView;

/**
 * The compass shown over the map.
 */
public class CompassView extends ImageView {

    /**
     * A plain image here, while Mapbox's compass turns with the bearing.
     */
    public CompassView(Context context) {
        super(context);
    }
}
