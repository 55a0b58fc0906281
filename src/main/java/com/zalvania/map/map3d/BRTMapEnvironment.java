/*
 * Initializes the Mapbox library with the given context and access token so that Mapbox map
 * components can be used afterwards.
 */
package com.zalvania.map.map3d;

import android.content.Context;

import com.mapbox.mapboxsdk.Mapbox;

public class BRTMapEnvironment {
    public static final String SDK_VERSION = "1.0.1";

    public static void initMapEnvironment(Context context) {
        Mapbox.getInstance(context, "pk.");
    }
}
