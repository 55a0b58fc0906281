package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.FreeWifiLoginCallBack;

/**
 * getCode and login match LoginService, and updateWebuser and getWiFi match FreeWifiService, but
 * all four report to a FreeWifiLoginCallBack.
 */
public interface FreeWifiLoginService {
    void getCode(String phone, FreeWifiLoginCallBack freeWifiLoginCallBack);

    void login(String phone, String code, FreeWifiLoginCallBack freeWifiLoginCallBack);

    void updateWebuser(String black_phone, String black_mac, String black_token, FreeWifiLoginCallBack freeWifiLoginCallBack);

    void getWiFi(String mac, FreeWifiLoginCallBack freeWifiLoginCallBack);
}
