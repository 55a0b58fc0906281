/*
 * A smaller Wi-Fi screen contract: the web-user update result as a LoginEntity, and success or
 * failure of the GetWiFiEntity fetch.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;

public interface FreeWifiView {
    void onUpdateWebuserSuccess(LoginEntity loginEntity);
    void onGetWiFiSuccess(GetWiFiEntity getWiFiEntity);
    void onGetWiFiErrorResponse();
}
