/*
 * Adds no behaviour to RequestHandler; it only fixes the parameter type to
 * BuildingTileSourceParams, while start and cancel act on the given call.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The map service's BuildingTileSource request.
 */
public class BuildingTileSourceRequestHandler extends RequestHandler<BuildingTileSourceParams> {

    public BuildingTileSourceRequestHandler(BuildingTileSourceParams params, Call call, Callback callback) {
        super(params, call, callback);
    }
}
