/*
 * The same getWiFi and updateWebuser calls as FreeWifiLoginService, but reporting through
 * FreeWifiCallBack instead.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.FreeWifiCallBack;

public interface FreeWifiService {

    void getWiFi(String userId, FreeWifiCallBack freeWifiCallBack);

    void updateWebuser(String userId, String nickname, String userType, FreeWifiCallBack freeWifiCallBack);
}
