/*
 * Checks login input and sends requests to the injected LoginService, passing itself as the
 * callback. The service's progress, success and error signals come back through the LoginCallBack
 * methods, which pass each one to the view unchanged. The view arrives through the constructor,
 * while the service field is set after construction, so it is still null while the constructor
 * runs.
 */
package com.braletor.watermuseum.controller.impl;

import android.text.TextUtils;

import com.braletor.watermuseum.callback.LoginCallBack;
import com.braletor.watermuseum.controller.LoginController;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.LoginService;
import com.braletor.watermuseum.view.LoginView;

import javax.inject.Inject;

public class LoginControllerImpl implements LoginController, LoginCallBack {

    private LoginView loginView;

    @Inject
    LoginService loginService;

    @Inject
    public LoginControllerImpl(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void login(String phone, String code) {

        // TextUtils.isEmpty treats null and "" the same way. Phone is checked first, so if both
        // fields are empty only the phone warning appears, the code is not checked, and the
        // service is never called.
        if (TextUtils.isEmpty(phone)){
            loginView.showPhoneWarning("手机号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(code)){
            loginView.showVerificationCodeWarning("验证码不能为空");
            return;
        }

        loginService.login(phone, code, this);
    }

    @Override
    public void getCode(String mobile) {
        // The mobile number is passed on with no empty check, unlike the inputs to login.
        loginService.getCode(mobile, this);
    }

    @Override
    public void onGetCodeError() {
        loginView.onGetCodeError();
    }

    @Override
    public void onGetCodeSuccess() {
        loginView.onGetCodeSuccess();
    }

    @Override
    public void showProgress() {
        loginView.showProgress();
    }

    @Override
    public void hideProgress() {
        loginView.hideProgress();
    }

    @Override
    public void onLoginError() {
        loginView.onLoginError();
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        loginView.onLoginSuccess(loginEntity);
    }

    @Override
    public void onVerificationCodeError() {
        loginView.onVerificationCodeError();
    }
}
