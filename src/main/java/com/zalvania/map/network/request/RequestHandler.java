/*
 * Wraps one OkHttp call together with its callback and the parameters it was built from. start
 * enqueues the call so that OkHttp later invokes the callback, and cancel aborts it.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * A prepared map service request: start sends it, cancel stops it.
 *
 * @param <P> the request's parameters
 */
public class RequestHandler<P> {
    private final P params;
    private final Call call;
    private final Callback callback;

    public RequestHandler(P params, Call call, Callback callback) {
        this.params = params;
        this.call = call;
        this.callback = callback;
    }

    public void start() {
        // An OkHttp Call runs only once, so calling start a second time throws
        // IllegalStateException.
        call.enqueue(callback);
    }

    public void cancel() {
        call.cancel();
    }
}
