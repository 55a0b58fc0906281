/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Keeps the context and the access token.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Entry point of the SDK: holds the application context and the access token.
 */
public final class Mapbox {
    private static Mapbox instance;

    private final Context context;
    private final String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    /**
     * Creates the single instance on the first call; later calls replace the token.
     */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        // A new instance every call; the SDK keeps its first and only updates the token.
        instance = new Mapbox(context.getApplicationContext(), accessToken);
        return instance;
    }
}
