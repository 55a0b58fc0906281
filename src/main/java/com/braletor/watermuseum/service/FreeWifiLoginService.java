/*
 * getCode and login take the phone, login adding the code, while updateWebuser and getWiFi key on
 * a user id, and each method takes a FreeWifiLoginCallBack instead of returning a value.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.FreeWifiLoginCallBack;

public interface FreeWifiLoginService {
    void getCode(String phone, FreeWifiLoginCallBack freeWifiLoginCallBack);

    void login(String phone, String code, FreeWifiLoginCallBack freeWifiLoginCallBack);

    void updateWebuser(String userId, String nickname, String userType, FreeWifiLoginCallBack freeWifiLoginCallBack);

    void getWiFi(String userId, FreeWifiLoginCallBack freeWifiLoginCallBack);
}
