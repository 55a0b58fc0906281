package com.zalvania.map.network.callback;

import com.zalvania.map.network.entity.building.BuildingCBMResult;

/**
 * Answer of a map service request, told on the network thread.
 */
public interface BuildingCBMCallback {

    /**
     * @param result the answer as read
     * @param json   the answer as sent
     */
    void onFinish(BuildingCBMResult result, String json);

    /**
     * @param code one of the error codes of BRTMapHttpClient
     */
    void onError(int code, Exception e);
}
