/*
 * Callbacks for a phone login screen: a progress display, login and code-request outcomes, and
 * input warnings that take the phone or code string. It also receives Wi-Fi fetch results and the
 * web-user update result.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;

public interface FreeWifiLoginView {
    void showProgress();
    //登录成功
    void onLoginSuccess(LoginEntity loginEntity);

    void onLoginError();


    void onGetCodeSuccess();

    void onGetCodeError();
    //展示手机号错误信息
    void showPhoneWarning(String phone);
    //展示验证码错误信息
    void showVerificationCodeWarning(String code);
    //获取验证码错误
    void onVerificationCodeError();

    void onGetWiFiSuccess(GetWiFiEntity getWiFiEntity);
    void onGetWiFiErrorResponse();

    /**
     * This success carries a LoginEntity, the same type that login success delivers.
     */
    void onUpdateWebuserSuccess(LoginEntity loginEntity);
}
