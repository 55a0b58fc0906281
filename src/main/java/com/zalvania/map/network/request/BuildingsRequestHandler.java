/*
 * Adds no behaviour to RequestHandler; it only fixes the parameter type to BuildingsRequestParams,
 * while start and cancel act on the given call.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The map service's Buildings request.
 */
public class BuildingsRequestHandler extends RequestHandler<BuildingsRequestParams> {

    public BuildingsRequestHandler(BuildingsRequestParams params, Call call, Callback callback) {
        super(params, call, callback);
    }
}
