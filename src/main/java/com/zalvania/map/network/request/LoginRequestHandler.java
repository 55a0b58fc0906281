/*
 * Adds no behaviour to RequestHandler; it only fixes the parameter type to LoginRequestParams, and
 * start and cancel act on the call.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The map service's Login request.
 */
public class LoginRequestHandler extends RequestHandler<LoginRequestParams> {

    public LoginRequestHandler(LoginRequestParams params, Call call, Callback callback) {
        super(params, call, callback);
    }
}
