/*
 * Drives the Wi-Fi login flow between FreeWifiLoginView and FreeWifiLoginService. It requests a
 * verification code, logs in with phone and code, updates the web user and fetches Wi-Fi details,
 * each time passing this object as the callback. Every callback is relayed unchanged to the view
 * method of the same name. login is the only request that checks its input before reaching the
 * service.
 */
package com.braletor.watermuseum.controller.impl;

import android.text.TextUtils;

import com.braletor.watermuseum.callback.FreeWifiLoginCallBack;
import com.braletor.watermuseum.controller.FreeWifiLoginController;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.FreeWifiLoginService;
import com.braletor.watermuseum.view.FreeWifiLoginView;

import javax.inject.Inject;

public class FreeWifiLoginControllerImpl implements FreeWifiLoginController,FreeWifiLoginCallBack{

    /**
     * Package-visible so the adapter can assign it after the constructor; it is null until then.
     */
    @Inject
    FreeWifiLoginService freeWifiLoginService;
    private FreeWifiLoginView freeWifiLoginView;

    @Inject
    public FreeWifiLoginControllerImpl(FreeWifiLoginView freeWifiLoginView) {
        this.freeWifiLoginView = freeWifiLoginView;
    }

    @Override
    public void getCode(String phone) {
        // Unlike login, this forwards the phone without an emptiness check.
        freeWifiLoginService.getCode(phone,this);
    }

    @Override
    public void login(String phone, String verificationCode) {
        // TextUtils.isEmpty treats null and "" alike, so both stop here, but " " has length 1 and
        // passes. The phone is checked before the code, so login("", "") shows only the phone
        // warning and the service is never called.
        if (TextUtils.isEmpty(phone)) {
            freeWifiLoginView.showPhoneWarning("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            // This check is reached only with a non-empty phone. login("x", null) shows this
            // warning and returns.
            freeWifiLoginView.showVerificationCodeWarning("验证码不能为空");
            return;
        }
        // Both values are non-empty at this point; the service reports the result through
        // onLoginSuccess, onLoginError or onVerificationCodeError.
        freeWifiLoginService.login(phone, verificationCode,this);
    }


    @Override
    public void updateWebuser(String userId, String nickname, String userType) {
        // The same update and Wi-Fi requests exist on FreeWifiControllerImpl; here they report to
        // the login view.
        freeWifiLoginService.updateWebuser(userId,nickname,userType,this);
    }

    @Override
    public void getWiFi(String userId) {
        freeWifiLoginService.getWiFi(userId,this);
    }

    @Override
    public void onGetCodeError() {
        freeWifiLoginView.onGetCodeError();
    }

    @Override
    public void onGetCodeSuccess() {
        freeWifiLoginView.onGetCodeSuccess();
    }

    @Override
    public void showProgress() {
        freeWifiLoginView.showProgress();
    }

    @Override
    public void onLoginError() {
        freeWifiLoginView.onLoginError();
    }

    @Override
    public void onLoginSuccess(LoginEntity result) {
        freeWifiLoginView.onLoginSuccess(result);
    }

    @Override
    public void onVerificationCodeError() {
        freeWifiLoginView.onVerificationCodeError();
    }

    @Override
    public void onUpdateWebuserSuccess(LoginEntity result) {
        freeWifiLoginView.onUpdateWebuserSuccess(result);
    }

    @Override
    public void onGetWiFiErrorResponse() {
        freeWifiLoginView.onGetWiFiErrorResponse();
    }

    @Override
    public void onGetWiFiSuccess(GetWiFiEntity result) {
        freeWifiLoginView.onGetWiFiSuccess(result);
    }
}
