package com.braletor.watermuseum.controller;

/**
 * Repeats the LoginController and FreeWifiController methods with identical signatures.
 */
public interface FreeWifiLoginController {
    void getCode(String mobile);

    void login(String mobile, String code);

    void updateWebuser(String openid, String mobile, String code);

    void getWiFi(String bssid);
}
