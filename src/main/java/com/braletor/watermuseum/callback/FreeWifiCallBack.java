/*
 * Two requests report here: the user update returns a LoginEntity, and the Wi-Fi lookup returns a
 * GetWiFiEntity or a bare error.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;

/**
 * Answers of the user update and the Wi-Fi account lookup.
 */
public interface FreeWifiCallBack {
    void onUpdateWebuserSuccess(LoginEntity result);
    void onGetWiFiSuccess(GetWiFiEntity result);
    void onGetWiFiErrorResponse();
}
