/*
 * Phone login screen callbacks: showing and hiding progress, login success with a LoginEntity or
 * login failure, and outcomes of the verification code request. Each warning method takes the
 * input string it concerns.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.model.LoginEntity;

public interface LoginView {
    void showProgress();
    //隐藏加载进度条
    void hideProgress();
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
}
