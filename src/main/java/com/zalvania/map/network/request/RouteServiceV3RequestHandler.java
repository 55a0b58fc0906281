/*
 * Adds no behaviour to RequestHandler; it only fixes the parameter type to RouteServiceV3Params,
 * while start and cancel act on the given call.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The map service's RouteServiceV3 request.
 */
public class RouteServiceV3RequestHandler extends RequestHandler<RouteServiceV3Params> {

    public RouteServiceV3RequestHandler(RouteServiceV3Params params, Call call, Callback callback) {
        super(params, call, callback);
    }
}
