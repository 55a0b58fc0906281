/*
 * Adds no behaviour to RequestHandler; it only fixes the parameter type to RouteServiceParams,
 * while start and cancel act on the given call.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The map service's RouteService request.
 */
public class RouteServiceRequestHandler extends RequestHandler<RouteServiceParams> {

    public RouteServiceRequestHandler(RouteServiceParams params, Call call, Callback callback) {
        super(params, call, callback);
    }
}
