/*
 * Code requests end in onGetCodeError or onGetCodeSuccess; a login ends in an error, a
 * verification-code error or a success with the LoginEntity.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.model.LoginEntity;

/**
 * Progress and answers of the code and login requests.
 */
public interface LoginCallBack {
    void onGetCodeError();
    void onGetCodeSuccess();
    void showProgress();
    void hideProgress();
    void onLoginError();
    void onLoginSuccess(LoginEntity loginEntity);
    void onVerificationCodeError();
}
