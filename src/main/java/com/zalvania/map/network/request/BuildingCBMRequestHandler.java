/*
 * Adds no behaviour to RequestHandler; it only fixes the parameter type to BuildingCBMParams,
 * while start and cancel act on the given call.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The map service's BuildingCBM request.
 */
public class BuildingCBMRequestHandler extends RequestHandler<BuildingCBMParams> {

    public BuildingCBMRequestHandler(BuildingCBMParams params, Call call, Callback callback) {
        super(params, call, callback);
    }
}
