/*
 * Getting a code and logging in each have an error and a success method; onVerificationCodeError
 * is separate from onLoginError, a login success delivers the LoginEntity, and the user update and
 * Wi-Fi lookup report as in FreeWifiCallBack.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;

/**
 * Answers of the code, login, user update and Wi-Fi account requests of the Wi-Fi login.
 */
public interface FreeWifiLoginCallBack {
    void onGetCodeError();
    void onGetCodeSuccess();
    void showProgress();
    void onLoginError();
    void onLoginSuccess(LoginEntity result);
    void onVerificationCodeError();
    void onUpdateWebuserSuccess(LoginEntity result);
    void onGetWiFiErrorResponse();
    void onGetWiFiSuccess(GetWiFiEntity result);
}
