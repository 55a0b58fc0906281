package com.zalvania.map.network.callback;

import com.zalvania.map.network.entity.RouteServiceResult;

/**
 * Answer of a map service request, told on the network thread.
 */
public interface RouteServiceCallback {

    /**
     * @param result the answer as read
     * @param json   the answer as sent
     */
    void onFinish(RouteServiceResult result, String json);

    /**
     * @param code one of the error codes of BRTMapHttpClient
     */
    void onError(int code, Exception e);
}
