/*
 * A failure brings no detail; a success brings the parsed GetWiFiEntity.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.GetWiFiEntity;

/**
 * Answers of the Wi-Fi account lookup.
 */
public interface ConnectionFailedCallBack {
    void onGetWiFiErrorResponse();
    void onGetWiFiSuccess(GetWiFiEntity getWiFiEntity);
}
