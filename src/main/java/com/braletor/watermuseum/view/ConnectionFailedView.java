/*
 * Receives a fetched GetWiFiEntity on success, or a failure that carries no data.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.GetWiFiEntity;

public interface ConnectionFailedView {
    void onGetWiFiSuccess(GetWiFiEntity getWiFiEntity);
    void onGetWiFiErrorResponse();
}
