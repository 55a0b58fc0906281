/*
 * Declares code-request and login calls by mobile number, plus the profile update and Wi-Fi
 * lookup, all void.
 */
package com.braletor.watermuseum.controller;

public interface FreeWifiLoginController {
    void getCode(String mobile);

    void login(String mobile, String code);

    void updateWebuser(String userId, String nickname, String userType);

    void getWiFi(String userId);
}
